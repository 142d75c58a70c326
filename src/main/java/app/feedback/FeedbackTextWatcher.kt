/*
 * Clears one feedback form field's inline error as soon as its text changes: kind 0 targets the
 * subject field and any other kind the description. Only onTextChanged acts, and the other two
 * callbacks are empty.
 */
package app.feedback

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.gardelia.korek.mainPage.otherFragments.feedback.form.FeedbackFormFragment

class FeedbackTextWatcher(val fragment: FeedbackFormFragment, val kind: Int) : TextWatcher {

	override fun afterTextChanged(text: Editable) {
		
	}
	
	override fun beforeTextChanged(text: CharSequence, offset: Int, length: Int, count: Int) {
		
	}
	
	override fun onTextChanged(text: CharSequence, offset: Int, length: Int, count: Int) {
		when (this.kind) {
			0 -> {
			// This runs on every text change, even one that leaves the field invalid. The
			// container's error state, the error text and the error view's visibility are all
			// reset together.
			fragment.binding.containerSubject.isErrorEnabled = false
			fragment.binding.tvSubjectError.text = ""
			fragment.binding.tvSubjectError.visibility = View.GONE

			}
			else -> {
			fragment.binding.containerDescription.isErrorEnabled = false
			fragment.binding.tvDescriptionError.text = ""
			fragment.binding.tvDescriptionError.visibility = View.GONE

			}
		}
	}
}
