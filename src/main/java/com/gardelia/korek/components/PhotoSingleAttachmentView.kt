package com.gardelia.korek.components

import android.content.Context
import android.content.res.ColorStateList
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import coil.load
import encoding.encodeToBase64
import com.gardelia.korek.databinding.PhotoSingleAttachmentViewBinding
import java.io.File

/**
 * One picture slot (a personal photo) with its title; keeps the chosen file's path, like
 * [IDAttachmentView] does for its two slots.
 */
class PhotoSingleAttachmentView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    val binding: PhotoSingleAttachmentViewBinding
    val photo: ItemPictureAttach by lazy { binding.image }

    var photoPath: String? = null

    init {
        val view = LayoutInflater.from(context).inflate(2131558739, this, false)
        addView(view)
        binding = PhotoSingleAttachmentViewBinding.bind(view)
    }

    /** Shows the picture at [path] and keeps the path. */
    fun loadPhoto(path: String?) {
        photoPath = path
        val file = File(path ?: "")
        photo.image.load(file)
        refreshPhotoState()
    }

    /** Marks the slot as set or missing; true when a photo is set. */
    fun refreshPhotoState(): Boolean {
        val set = !photoPath.isNullOrEmpty() && File(photoPath!!).exists()
        val color = ContextCompat.getColor(context, if (set) 2131099789 else 2131099798)
        photo.border.backgroundTintList = ColorStateList.valueOf(color)
        photo.addBtn.setImageResource(if (set) 2131231077 else 2131230845)
        return set
    }

    val photoUrl: String
        get() = photoPath.orEmpty()

    /** The photo file as Base64, or "" when none is set or it can't be read. */
    val photoBase64: String
        get() = photoPath?.let { context.encodeToBase64(Uri.fromFile(File(it))) }.orEmpty()
}
