/*
 * Builds an ID-card form from three text fields (the ID number, a registration number and a page
 * number), a two-sided ID image slot and a separate photo slot. Taps on the front, back or photo
 * area only report an AttachmentType to the registered callback; the chosen path comes back
 * through setAttachmentPath, which records it and shows the image in the matching slot. validate
 * checks each text field on its own, writing any error into that field's own error view, and then
 * asks both image slots to update their state. Paths and field texts are written to SavedState on
 * save and pushed back into the fields and slots on restore.
 */
package com.gardelia.korek.components.validation

import android.content.Context
import android.os.Parcelable
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import ui.esim.AttachmentType
import com.gardelia.korek.R
import com.gardelia.korek.components.IDAttachmentView
import com.gardelia.korek.components.PhotoSingleAttachmentView
import com.gardelia.korek.components.SavedState
import com.gardelia.korek.databinding.EsimPersonelIdValidationViewBinding
import app.esim.validation.PersonalCustomerInfoCallback
import app.locale.setClickListenerSafe
import app.ui.layout.IdValidator
import app.locale.setTextAndHideKeyboard

class ESimPersonalIDValidationView(context: Context, attrs: AttributeSet?) :
    RelativeLayout(context, attrs) {

    /**
     * attachToRoot is false so the inflated root can be added explicitly with addView; the binding
     * then wraps that root.
     */
    val binding = EsimPersonelIdValidationViewBinding
        .bind(
            LayoutInflater.from(context).inflate(
                R.layout.esim_personel_id_validation_view,
                this,
                false
            ).also { addView(it) }
        )
    /**
     * Null until setListener or a direct assignment; until then taps on the image areas do
     * nothing.
     */
    var onItemClicked: PersonalCustomerInfoCallback? = null
    var frontPath: String? = null
    var photoPath: String? = null
    /**
     * These three text values are filled only by onRestoreInstanceState and then copied into their
     * fields.
     */
    var numberOfID: String? = null
    var registrationNumberValue: String? = null
    /**
     * The binding child is looked up once on first access and reused through the getter.
     */
    private val idLazy =
        lazy { binding.idAttachment }

    private val idAttachment: IDAttachmentView
        get() {
            return idLazy.value
        }

    private val photoLazy =
        lazy { binding.photoAttachment }

    private val photoAttachment: PhotoSingleAttachmentView
        get() {
            return photoLazy.value
        }


    /**
     * Written by setAttachmentPath and restore, and read when saving so the back image can be
     * shown again after recreation.
     */
    var backPath: String? = null
    var pageNumberValue: String? = null

    private val idWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {}
    }
    private val registrationWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {}
    }
    private val pageWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {}
    }

    init {
        // The ID field is limited to numeric input.
        binding.nameInput.customText.inputType = InputType.TYPE_CLASS_NUMBER
        binding.idAttachment.front.setClickListenerSafe {
            onItemClicked?.onItemClicked(AttachmentType.FRONT_ID)
        }
        binding.idAttachment.back.setClickListenerSafe {
            onItemClicked?.onItemClicked(AttachmentType.BACK_ID)
        }
        binding.photoAttachment.photo.setClickListenerSafe {
            onItemClicked?.onItemClicked(AttachmentType.PHOTO)
        }
    }

    /**
     * Runs every check without stopping early, so the ID, registration and page errors can all
     * show at once; returns true only if all pass.
     */
    fun validate(): Boolean {
        var result = true
        binding.nameInput.customText.also { inputName ->
            val name = inputName.text.toString().trim()
            // For the ID, the first failing rule sets tvIdError: empty gives error_required, more
            // than 8 characters gives error_id_number_invalid, for example "123456789" with 9
            // characters.
            if (name.isEmpty()) {
                result = false
                binding.tvIdError.setTextAndHideKeyboard(inputName.context.getString(R.string.error_required))
            } else if (inputName.text.toString().trim().length > 8) {
                result = false
                binding.tvIdError.setTextAndHideKeyboard(inputName.context.getString(R.string.error_id_number_invalid))
            } else {
                // Only reached for 1 to 8 characters; the text must also satisfy isValidIqamaOrId
                // and then isValidIdLength with 8.
                val isValidIqamaOrId = IdValidator.isValidIqamaOrId(inputName.text.toString().trim())
                if (!isValidIqamaOrId) {
                    result = false
                    binding.tvIdError.setTextAndHideKeyboard(inputName.context.getString(R.string.error_id_number_invalid))
                } else if (!IdValidator.isValidIdLength(
                        8,
                        inputName.text.toString().trim()
                    )
                ) {
                    result = false
                    binding.tvIdError.setTextAndHideKeyboard(inputName.context.getString(R.string.error_id_number_invalid))
                }
            }
        }
        binding.extraInput.customText.also { inputExtra ->
            val extra = inputExtra.text.toString().trim()
            // The registration and page numbers are checked only for being non-empty after
            // trimming.
            if (extra.isEmpty()) {
                result = false
                binding.registrationNumberError.setTextAndHideKeyboard(inputExtra.context.getString(R.string.error_required))
            }
        }
        binding.numberInput.customText.also { inputNumber ->
            val number = inputNumber.text.toString().trim()
            if (number.isEmpty()) {
                result = false
                binding.pageNumberError.setTextAndHideKeyboard(inputNumber.context.getString(R.string.error_required))
            }
        }
        // Each slot call sits before && so it runs, and updates its own display, even when an
        // earlier check already failed.
        result = idAttachment.updateState() && result
        result = photoAttachment.refreshPhotoState() && result
        return result
    }

    /**
     * FRONT_ID and BACK_ID both go to the ID slot's front and back; a null or other type is
     * ignored.
     */
    fun setAttachmentPath(type: AttachmentType?, path: String) {
        when (type) {
            AttachmentType.FRONT_ID -> {
                frontPath = path
                idAttachment.showFrontImage(path)
            }
            AttachmentType.BACK_ID -> {
                backPath = path
                idAttachment.showBackImage(path)
            }
            AttachmentType.PHOTO -> {
                photoPath = path
                photoAttachment.loadPhoto(path)
            }
            else -> {}
        }
    }

    val idNumber: String
        get() = binding.nameInput.text

    val pageNumber: String
        get() = binding.numberInput.text
    val registrationNumber: String
        get() = binding.extraInput.text

    /**
     * Both lists come from the ID slot only; the separate photo is exposed through photoBase64 and
     * photoUrl.
     */
    val listOfAttachmentBase64: List<String>
        get() = idAttachment.listOfAttachmentBase64

    val listOfUrls: List<String>
        get() = idAttachment.listofUrls

    val photoBase64: String
        get() = photoAttachment.photoBase64
    val photoUrl: String
        get() = photoAttachment.photoUrl

    /**
     * Any state that is not SavedState is handed to the superclass unchanged and nothing here is
     * restored.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }

        super.onRestoreInstanceState(state.superState)
        frontPath = state.frontPath
        backPath = state.backPath
        photoPath = state.photoPath
        numberOfID = state.idNumber
        pageNumberValue = state.pageNumber
        registrationNumberValue = state.registrationNumber

        // Values are written into the fields' customText and applied only when non-null, so a
        // missing value leaves that field or slot as it is.
        numberOfID?.also { binding.nameInput.customText.setText(it) }
        pageNumberValue?.also { binding.numberInput.customText.setText(it) }
        registrationNumberValue?.also { binding.extraInput.customText.setText(it) }
        frontPath?.also { idAttachment.showFrontImage(it) }
        backPath?.also { idAttachment.showBackImage(it) }
        photoPath?.also { photoAttachment.loadPhoto(it) }
    }

    /**
     * Text values are read from the live fields through the getters, not from the restored
     * numberOfID, pageNumberValue and registrationNumberValue fields.
     */
    override fun onSaveInstanceState(): Parcelable {
        return SavedState(super.onSaveInstanceState())
            .also { state ->
                state.frontPath = frontPath
                state.backPath = backPath
                state.photoPath = photoPath
                state.idNumber = idNumber
                state.pageNumber = pageNumber
                state.registrationNumber = registrationNumber
            }
    }

    companion object {
        const val defaultValue = 0
    }

    /**
     * Replaces any earlier callback.
     */
    fun setListener(onItemClicked: PersonalCustomerInfoCallback) {
        this.onItemClicked = onItemClicked

    }


}
