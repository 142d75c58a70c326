/*
 * Builds a passport form from one passport-number text field and two photo slots, one for the
 * passport page and one for a second photo. Tapping a slot only reports its AttachmentType to the
 * registered callback; the caller is expected to pick an image and hand its path back through
 * setAttachmentPath, which stores the path and loads the preview. validate checks the typed number
 * and asks both photo slots to refresh their state, returning false if any check fails. The stored
 * paths and the typed number survive view recreation through SavedState in onSaveInstanceState and
 * onRestoreInstanceState.
 */
package com.gardelia.korek.components.validation

import android.content.Context
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import ui.esim.AttachmentType
import com.gardelia.korek.R
import com.gardelia.korek.components.PhotoSingleAttachmentView
import com.gardelia.korek.components.SavedState
import com.gardelia.korek.databinding.EsimPassportValidationViewBinding
import app.esim.validation.PassportCustomerInfoCallback
import app.locale.setClickListenerSafe
import app.ui.layout.IdValidator
import app.locale.setTextAndHideKeyboard
import java.util.regex.Pattern

class ESimPassportValidationView(context: Context, attrs: AttributeSet?) :
    RelativeLayout(context, attrs) {

    /**
     * The layout is inflated with attachToRoot false and then added with addView, so its root
     * becomes a child of this view and the binding wraps that root.
     */
    val binding = EsimPassportValidationViewBinding
        .bind(
            LayoutInflater.from(context).inflate(
                R.layout.esim_passport_validation_view,
                this,
                false
            ).also { addView(it) }
        )
    /**
     * Stays null until setListener or a direct assignment sets it; until then photo taps are
     * silently dropped by the safe calls in init.
     */
    var onItemClicked: PassportCustomerInfoCallback? = null
    /**
     * Both paths are kept here so onSaveInstanceState can write them out and restore can reload
     * the previews.
     */
    var frontPath: String? = null
    var photoPath: String? = null
    /**
     * Only written during restore; saving reads the live field text through idNumber instead.
     */
    var passportNumber: String? = null
    /**
     * The binding child is looked up on first access and then reused by the getter below.
     */
    private val passportLazy =
        lazy { binding.passportPhoto }

    private val passportAttachment: PhotoSingleAttachmentView
        get() {
            return passportLazy.value
        }
    private val photoLazy =
        lazy { binding.secondaryPhoto }

    private val photoAttachment: PhotoSingleAttachmentView
        get() {
            return photoLazy.value
        }
    private val validationWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {}
    }

    init {
        binding.passportPhoto.binding.text.setText(R.string.passport)
        // Each slot reports its own AttachmentType, so one callback can tell which image the user
        // wants to supply.
        binding.passportPhoto.photo.setClickListenerSafe {
            onItemClicked?.onItemClicked(AttachmentType.FRONT_PASSPORT)
        }
        binding.secondaryPhoto.photo.setClickListenerSafe {
            onItemClicked?.onItemClicked(AttachmentType.PHOTO)
        }
    }

    /**
     * Returns true only when the number passes every text check and both photo slots report a
     * valid state.
     */
    fun validate(): Boolean {
        var result = true
        binding.passportInput.customText.also { input ->
            input.text.toString().trim().also { text ->
                when {

                    // The when stops at the first matching branch, so only one message is shown in
                    // tvIdError per call; for example "12345678" is not blank, has length 8, and
                    // stops at the length branch with error_invalid.
                    text.isBlank() -> {
                        result = false
                        binding.tvIdError.setTextAndHideKeyboard(input.context.getString(R.string.error_required))
                    }
                    text.length != 9 -> {
                        result = false
                        binding.tvIdError.setTextAndHideKeyboard(input.context.getString(R.string.error_invalid))
                    }
                    // A nine-character text for which isValidIqamaOrId returns true is rejected
                    // here with error_invalid.
                    IdValidator.isValidIqamaOrId(text) -> {
                        result = false
                        binding.tvIdError.setTextAndHideKeyboard(input.context.getString(R.string.error_invalid))
                    }
                    // Requires at least one digit somewhere, so a nine-letter text such as
                    // "ABCDEFGHI" is rejected when it reaches this branch.
                    Pattern.compile(".*\\d.*").matcher(text).matches().not() -> {
                        result = false
                        binding.tvIdError.setTextAndHideKeyboard(input.context.getString(R.string.error_invalid))
                    }
                }
            }
        }
        // The slot call comes before && so it still runs, and can update its own display, even
        // when result is already false.
        result = passportAttachment.refreshPhotoState() && result
        result = photoAttachment.refreshPhotoState() && result
        return result
    }

    /**
     * A null type or any type other than these two is ignored, leaving the stored paths unchanged.
     */
    fun setAttachmentPath(type: AttachmentType?, path: String) {
        when (type) {
            AttachmentType.FRONT_PASSPORT -> {
                frontPath = path
                passportAttachment.loadPhoto(path)
            }
            AttachmentType.PHOTO -> {
                photoPath = path
                photoAttachment.loadPhoto(path)
            }
            else -> {}
        }
    }

    val idNumber: String
        get() = binding.passportInput.text

    /**
     * Holds only the passport-page image; the second photo is exposed separately through
     * photoBase64 and photoUrl.
     */
    val listOfAttachmentBase64: List<String>
        get() = listOf(passportAttachment.photoBase64)

    val listOfUrls: List<String>
        get() = listOf(passportAttachment.photoUrl)

    val photoBase64: String
        get() = photoAttachment.photoBase64
    val photoUrl: String
        get() = photoAttachment.photoUrl

    /**
     * A state that is not SavedState came from elsewhere and is passed to the superclass
     * unchanged.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }

        super.onRestoreInstanceState(state.superState)
        frontPath = state.frontPath
        photoPath = state.photoPath
        passportNumber = state.passportNumber
        // Each value is applied only when non-null, so a missing path leaves that slot as it is
        // instead of loading nothing.
        passportNumber?.also { binding.passportInput.setText(it) }
        frontPath?.also { passportAttachment.loadPhoto(it) }
        photoPath?.also { photoAttachment.loadPhoto(it) }

    }

    override fun onSaveInstanceState(): Parcelable {
        return SavedState(super.onSaveInstanceState())
            .also { state ->
                state.frontPath = frontPath
                state.photoPath = photoPath
                state.passportNumber = idNumber
            }
    }

    companion object {
        const val defaultValue = 0
    }

    /**
     * Replaces any earlier callback.
     */
    fun setListener(onItemClicked: PassportCustomerInfoCallback) {
        this.onItemClicked = onItemClicked
    }
}
