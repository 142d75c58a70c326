/*
 * Presents a form for an ID number plus front, back and photo attachments, inflated from a layout
 * and wired to a caller-supplied callback. Tapping an attachment area passes its AttachmentType to
 * onItemClicked; the caller then hands the chosen file back through setAttachmentPath, which
 * records the path and shows the image. isValid checks the typed number and asks both attachment
 * views for their state. The paths and number survive recreation by being written to SavedState in
 * onSaveInstanceState and re-applied in onRestoreInstanceState.
 */
package com.gardelia.korek.components.validation

import android.content.Context
import android.os.Parcelable
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import ui.esim.AttachmentType
import app.esim.validation.CustomerInfoCallback
import app.esim.validation.NationalIdSupplier
import app.locale.UiHelpers
import app.ui.layout.IdValidator
import app.text.ViewHelpers

import com.gardelia.korek.R
import com.gardelia.korek.components.IDAttachmentView
import com.gardelia.korek.components.PhotoSingleAttachmentView
import com.gardelia.korek.components.SavedState
import com.gardelia.korek.databinding.EsimNationalIdValidationViewBinding
import com.google.android.material.textfield.v_2


class ESimNationalIDValidationView(
    context: Context,
    attrs: AttributeSet?
) : RelativeLayout(context, attrs) {

    val binding: EsimNationalIdValidationViewBinding
    private val idAttachmentLazy = lazy(NationalIdSupplier(this, 0))
    private val photoAttachmentLazy = lazy(NationalIdSupplier(this, 1))
    private val textWatcher: v_2

    var frontPath: String? = null
    var backPath: String? = null
    var photoPath: String? = null
    var numberOfID: String? = null
    var onItemClicked: CustomerInfoCallback? = null

    init {
        // Inflated without attaching and then added by hand, so the binding is bound to the
        // inflated root. The binding must be assigned here because the steps below read it.
        LayoutInflater.from(context).inflate(R.layout.esim_national_id_validation_view, this, false).also {
            addView(it)
            binding = EsimNationalIdValidationViewBinding.bind(it)
        }

        binding.idNumberInput.run {
            // Restricts the keyboard and input to the numeric class, since the number is later
            // checked by IdValidator.
            customText.inputType = InputType.TYPE_CLASS_NUMBER
        }

        // The handlers read onItemClicked only when tapped, so a callback set later through
        // setListener is still used; until one is set, taps do nothing.
        idAttachment.run {
            UiHelpers.setClickListenerSafe(front) {
                onItemClicked?.invoke(AttachmentType.FRONT)
            }

            UiHelpers.setClickListenerSafe(back) {
                onItemClicked?.invoke(AttachmentType.BACK)
            }
        }

        photoAttachment.run {
            UiHelpers.setClickListenerSafe(photo) {
                onItemClicked?.invoke(AttachmentType.PHOTO)
            }
        }

        textWatcher = v_2(5, this)
    }

    /**
     * Checks run in order: the trimmed text must be non-empty, at most 12 characters, match
     * IdValidator and have length 12. The first failure writes its message to tvIdError through
     * ViewHelpers.
     */
    fun isValid(): Boolean {
        var isValid = false
        var isIdNumberValid: Boolean
        binding.idNumberInput.customText.run customText@{
            val isTextValid = this@customText.text.toString().trim().isNotEmpty()
            binding.tvIdError.run {
                isIdNumberValid = if(!isTextValid) {
                    ViewHelpers.setTextAndHideKeyboard(this,this@customText.context.getString(R.string.empty_id_number))
                    false
                } else if(this@customText.text.toString().trim().length > 12) {
                    ViewHelpers.setTextAndHideKeyboard(this,this@customText.context.getString(R.string.invalid_id_number))
                    false
                } else if (IdValidator.matches(this@customText.text.toString().trim())) {
                    // A pattern match alone is not enough; an 11-digit match still fails here with
                    // invalid_id_number.
                    if(IdValidator.hasLength(12, this@customText.text.toString().trim())) {
                        true
                    } else {
                        ViewHelpers.setTextAndHideKeyboard(this,this@customText.context.getString(R.string.invalid_id_number))
                        false
                    }
                } else {
                    ViewHelpers.setTextAndHideKeyboard(this,this@customText.context.getString(R.string.invalid_id_number))
                    false
                }
            }
        }
        // Both attachment checks run even when the number already failed, so every part is checked
        // on each call. The result is true only when all three pass.
        isValid = idAttachment.updateState()
        val isPhotoValid = photoAttachment.refreshPhotoState()
        if (isValid && isPhotoValid && isIdNumberValid) {
            return true
        } else {
            return false
        }
    }

    /**
     * A null or unlisted type falls to the empty branch and leaves all three paths unchanged.
     */
    fun setAttachmentPath(attachmentType: AttachmentType?, path: String) {
        when (attachmentType) {
            AttachmentType.FRONT -> {
                this.frontPath = path
                idAttachment.showFrontImage(path)
            }
            AttachmentType.BACK -> {
                this.backPath = path
                idAttachment.showBackImage(path)
            }
            AttachmentType.PHOTO -> {
                this.photoPath = path
                photoAttachment.loadPhoto(path)
            }
            else -> {}
        }
    }

    private val idAttachment: IDAttachmentView
        get() = idAttachmentLazy.value as IDAttachmentView

    private val photoAttachment: PhotoSingleAttachmentView
        get() = photoAttachmentLazy.value as PhotoSingleAttachmentView

    val idNumber: String
        get() = binding.idNumberInput.text

    val listOfAttachmentBase64: List<String>
        get() = idAttachment.listOfAttachmentBase64


    val listOfUrls: List<String>
        get() {
            return idAttachment.listofUrls
        }

    val photoUrl: String
        get() {
            return photoAttachment.photoUrl
        }

    val photoBase64: String
        get() = photoAttachment.photoBase64

    /**
     * A state that is not SavedState goes straight to the superclass, and nothing of this view's
     * own is restored.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        // Override onRestoreInstanceState method to restore the state of data with hierarchy.
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        val ss = state
        super.onRestoreInstanceState(ss.superState)

        // Restoring the data.
        ss.frontPath.let {
            // The value is assigned even when null, so a missing saved path clears the current
            // one.
            frontPath = it
        }
        ss.backPath.let {
            backPath = it
        }
        ss.photoPath.let {
            photoPath = it
        }
        ss.idNumber.let {
            numberOfID = it
        }
        // Writes the restored number into the input field. The null checks below mean only saved
        // paths are shown again.
        numberOfID?.let {
            binding.idNumberInput.customText.setText(it)
        }
        frontPath?.let {
            idAttachment.showFrontImage(it)
        }
        backPath?.let {
            idAttachment.showBackImage(it)
        }
        photoPath?.let {
            photoAttachment.loadPhoto(it)
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        // Override onSaveInstanceState method to save the state of data with hierarchy.
        val savedState = super.onSaveInstanceState()
        // idNumber is read from the input field, not from numberOfID, so the saved number is the
        // text currently typed.
        val superState = SavedState(savedState)
        superState.frontPath = frontPath
        superState.backPath = backPath
        superState.photoPath = photoPath
        superState.idNumber = idNumber
        return superState
    }

    fun setListener(onItemClicked: CustomerInfoCallback) {
        this.onItemClicked = onItemClicked
    }

    companion object {
        const val NO_VALUE = 0
    }
}
