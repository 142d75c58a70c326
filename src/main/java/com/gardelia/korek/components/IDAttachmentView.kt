/*
 * A form widget that collects the front and back pictures of an identity document as two local
 * file paths and reports whether both are present. Each side is one ItemPictureAttach, and
 * showFrontImage or showBackImage records a path and loads its picture. updateState later checks
 * both files again and restyles each side, set or empty. The two list properties then give the
 * stored paths, or their Base64 contents, always front first and back second.
 */
package com.gardelia.korek.components

import android.content.Context
import android.content.res.ColorStateList
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import coil.load
import com.gardelia.korek.databinding.IdAttachmentViewBinding
import encoding.encodeToBase64
import app.announcements.StyleableAttrs
import typedarrays.getStringAttr
import java.io.File

class IDAttachmentView(context: Context, attrs: AttributeSet?) :
    RelativeLayout(context, attrs) {

    val binding: IdAttachmentViewBinding
    /**
     * The front side is bound to the layout's second attachment and the back side to its first, so
     * the two are reversed against the binding names.
     */
    val front by lazy<ItemPictureAttach> { binding.secondAttachment }
    val back by lazy<ItemPictureAttach> { binding.firstAttachment }

    /**
     * Local file system paths, stored by the show methods; null means no picture has been chosen
     * for that side.
     */
    var frontPath: String? = null
    var backPath: String? = null

    init {
        // The layout is inflated without being attached to the parent and then added on the next
        // line, so the binding wraps the inflated child rather than this layout.
        val view = LayoutInflater.from(context).inflate(2131558623, this, false)
        addView(view)
        binding = IdAttachmentViewBinding.bind(view)
        val array = context.theme.obtainStyledAttributes(attrs, StyleableAttrs.idAttachmentView, 0, 0)
        val hint: String
        val icon: String
        val mandatory: Boolean
        try {
            // Styleable indices used here: 2 is the title hint string, 1 the icon string, 0 the
            // mandatory flag, which defaults to false.
            hint = array.getStringAttr(2)
            icon = array.getStringAttr(1)
            mandatory = array.getBoolean(0, false)
        } finally {
            // Recycled in finally so the TypedArray is released even if reading an attribute
            // throws.
            array.recycle()
        }
        binding.title.setup(hint, icon, mandatory)
        frontPath?.let { showFrontImage(it) }
        backPath?.let { showBackImage(it) }
    }

    // Returns true only when both the front and the back attachment are set.
    fun updateState(): Boolean {
        // The front check alone sets this to true and a failing back check clears it. Front set
        // and back missing gives false; front missing and back set also gives false, because
        // nothing ever set it to true.
        var isValid = false

        val path = frontPath ?: ""
        val file = File(path)
        if (path.isNotEmpty() && file.exists()) {
            val color = ContextCompat.getColor(context, 2131099789)
            binding.secondAttachment.border.setBackgroundTintList(ColorStateList.valueOf(color))
            front.addBtn.setImageResource(2131231077)
            isValid = true
        } else {
            val colorHint = ContextCompat.getColor(context, 2131099798)
            binding.secondAttachment.border.setBackgroundTintList(ColorStateList.valueOf(colorHint))
            // Loading an empty string clears any picture still shown from an earlier selection.
            front.image.load("")
            front.addBtn.setImageResource(2131230845)
        }
        val path2 = backPath ?: ""
        val file2 = File(path2)
        if (path2.isNotEmpty() && file2.exists()) {
            val color = ContextCompat.getColor(context, 2131099789)
            binding.firstAttachment.border.setBackgroundTintList(ColorStateList.valueOf(color))
            back.addBtn.setImageResource(2131231077)
        } else {
            val colorHint = ContextCompat.getColor(context, 2131099798)
            binding.firstAttachment.border.setBackgroundTintList(ColorStateList.valueOf(colorHint))
            back.image.load("")
            back.addBtn.setImageResource(2131230845)
            isValid = false
        }
        return isValid
    }

    fun showBackImage(uriString: String?) {
        // The border takes the set-state color before the file is checked, so a path to a missing
        // file still gets that border and only the button icon differs.
        val color = ContextCompat.getColor(context, 2131099789)
        binding.firstAttachment.border.setBackgroundTintList(ColorStateList.valueOf(color))
        val file = File(uriString ?: "")
        back.image.load(file)
        if (!file.exists()) binding.firstAttachment.addBtn.setImageResource(2131230845)
        else binding.firstAttachment.addBtn.setImageResource(2131231077)
        // The path is stored even when the file does not exist; updateState is what later rejects
        // it.
        backPath = uriString
    }

    fun showFrontImage(uriString: String?) {
        val color = ContextCompat.getColor(context, 2131099789)
        binding.secondAttachment.border.setBackgroundTintList(ColorStateList.valueOf(color))
        val file = File(uriString ?: "")
        front.image.load(file)
        if (!file.exists()) binding.secondAttachment.addBtn.setImageResource(2131230845)
        else binding.secondAttachment.addBtn.setImageResource(2131231077)
        frontPath = uriString
    }

    /**
     * Two entries, front then back; when encoding returns null for a side, that entry becomes an
     * empty string.
     */
    val listOfAttachmentBase64: List<String>
        get() = arrayListOf<String>().apply {
            add(
                context.encodeToBase64(Uri.fromFile(File(frontPath)))
                    .orEmpty()
            )
            add(
                context.encodeToBase64(Uri.fromFile(File(backPath)))
                    .orEmpty()
            )
        }.toList()

    /**
     * Front path then back path, with an empty string standing in for any side that has not been
     * set.
     */
    val listofUrls: List<String>
        get() = arrayListOf<String>().apply {
            add(frontPath.orEmpty())
            add(backPath.orEmpty())
        }.toList()
}
