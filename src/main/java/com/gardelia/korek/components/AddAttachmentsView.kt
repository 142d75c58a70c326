/*
 * Attachment list with an add button. Tapping the button sends UiAction.AddAttachment.Click to
 * interaction. addAttachment records a file in attachments and shows a row with its thumbnail,
 * name, size and close button. The attachments map, keyed by file name, is what
 * getAttachmentsLinks reads and what SavedState carries as JSON across recreation. On restore,
 * each saved entry is rebuilt through addAttachment, and the add button is hidden while five rows
 * are shown.
 */
package com.gardelia.korek.components

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import coil.load
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.file.upload_feedback_attachment.UploadedFileItem
import com.gardelia.korek.databinding.AddAttachmentViewBinding
import com.gardelia.korek.databinding.AttachmentItemBinding
import com.google.android.flexbox.FlexboxLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.json.toJson
import app.locale.setClickListenerSafe as safeSetClickListener
import app.locale.setVisible as setVisibleOrGone
import widgets.ListSection
import app.context.UiAction
import java.io.File

class AddAttachmentsView(c: Context, attrs: AttributeSet?) : RelativeLayout(c, attrs) {

    private val binding = AddAttachmentViewBinding.inflate(
        LayoutInflater.from(c), this, false
    )

    /**
     * Lazy, so the lookup happens after init has added binding.root. requireViewById throws if the
     * id is missing.
     */
    private val addBtn by lazy {
        requireViewById<AddButtonView>(R.id.bt)
    }
    private val attachmentList by lazy {
        requireViewById<FlexboxLayout>(R.id.attachmentsList)
    }

    /**
     * A null value marks a removed file. Its key stays in the map, so readers must skip nulls.
     */
    var attachments = hashMapOf<String, UploadedFileItem?>()

    companion object {
        // Takes the view explicitly. It nulls the entry instead of removing it, and shows the add
        // button again once fewer than five rows remain.
        fun removeAttachment(view: AddAttachmentsView, item: AttachmentItemBinding, file: File) {
            view.run {
                attachmentList.removeView(item.root)
                addBtn.setVisibleOrGone(attachmentList.childCount < 5)
                attachments[file.name] = null
            }
        }
    }

    init {
        addView(binding.root)
        addBtn.safeSetClickListener {
            interaction?.invokeInteraction(UiAction.AddAttachment.Click)
        }
    }

    var interaction: ListSection? = null

    /**
     * Does nothing unless the file exists and link is non-null; a null path becomes an empty-path
     * File, which fails exists(). Adding the same file name twice replaces the map entry but adds
     * a second row.
     */
    fun addAttachment(path: String?, link: String?) {
        val file = File(path ?: "")
        if (file.exists() && link != null) {
            attachments[file.name] = UploadedFileItem(path, link)
            val item = AttachmentItemBinding.inflate(LayoutInflater.from(context))
            with(item) {
                attachment.load(file) {
                    placeholder(R.drawable.ic_placeholder)
                    error(R.drawable.ic_placeholder)
                }
                fileName.text = file.name
                // Bytes divided by 1024 and formatted with no decimals; for example, 1536 bytes
                // gives 1.5, shown as "2Kb".
                val sizeInKb = String.format(
                    "%.0f",
                    (if (file.exists()) file.length().toDouble() else 0.0) / 1024
                )
                fileSize.text = "${sizeInKb}Kb"

                closeBtn.safeSetClickListener {
                    removeAttachment(this@AddAttachmentsView, item, file)
                }
                attachmentList.addView(root)
                // At five rows the add button is hidden.
                addBtn.setVisibleOrGone(attachmentList.childCount < 5)
            }
        }
    }

    /**
     * Skips removed entries. The order follows HashMap iteration, not the order in which files
     * were added.
     */
    fun getAttachmentsLinks(): List<String> =
        attachments.values.map {
           it?.link
        }.filterNotNull()

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is SavedState) {
            super.onRestoreInstanceState(state.superState)
            // Replaces the map with the saved one, then rebuilds the rows. Each addAttachment puts
            // under a key that already exists, so the map does not grow during the loop. Null
            // entries and files no longer on disk are skipped, but their entries remain.
            attachments = state.attachments
            attachments.values.forEach { item ->
                val path = item?.path
                val link = item?.link
                addAttachment(path, link)
            }
        } else super.onRestoreInstanceState(state)
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        val savedState = SavedState(superState)
        savedState.attachments = hashMapOf()
        // Shares the live map rather than a copy.
        savedState.attachments = attachments
        return savedState
    }

    class SavedState : BaseSavedState {

        var attachments = hashMapOf<String, UploadedFileItem?>()

        constructor(superState: Parcelable?) : super(superState)

        private constructor(source: Parcel) : super(source) {
            // Reads the JSON string that writeToParcel writes. The superclass fields come first in
            // both places, so the read order matches the write order.
            attachments = Gson().fromJson(source.readString(), object : TypeToken<HashMap<String, UploadedFileItem?>>() {}.type)
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeString(attachments.toJson())
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(source: Parcel) = SavedState(source)
                override fun newArray(size: Int) = arrayOfNulls<SavedState>(size)
            }
        }
    }
}
