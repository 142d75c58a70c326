/*
 * Routes the feedback form fragment's callbacks by the integer kind. A submission result turns the
 * fragment's back-press callback on again and shows a success dialog whose action pops the back
 * stack. A true flag builds and shows a photo-source dialog whose two rows each get an
 * ImageSourceClickListener holding a second instance of this class. Any other kind passes the
 * received Intent to photoPickerLauncher.
 */
package app.feedback

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import app.main.actions.AppComponent
import app.main.actions.DialogDismissListener
import app.main.actions.ListSection
import app.permission.ImageSourceClickListener
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.mainPage.otherFragments.feedback.form.FeedbackFormFragment
import dagger.hilt.android.internal.managers.ViewComponentManager
import imagepicker.ImagePickerBuilder

class FeedbackFormCallback(val fragment: FeedbackFormFragment, val kind: Int) : Function1<Any, Unit> {

	// kind 0: submission result, 1: show the photo source dialog when true, other: launch the picker intent
	override fun invoke(value: Any) {
		when (this.kind) {
			0 -> {
			val feedback = value as ApiDataModel<*, *>
			// The back-press callback is enabled before the success dialog appears, so it is
			// already on while the dialog is showing.
			fragment.backPressedCallback.isEnabled = true
			fragment.showSuccessDialogWithDefaults(
				fragment.getString(R.string.feedback_form_success_message),
				fragment.getString(R.string.feedback_form_success_title)
			) {
				fragment.findNavController().popBackStack()
			}

			}
			1 -> {
			// A false value does nothing, and no dialog is shown.
			val forward = value as Boolean
			if (forward) {
				val capturedFragment = fragment
            	// A detached fragment has no context, so the branch returns here before
            	// requireActivity could throw.
            	val context = capturedFragment.context ?: return
            	val activity: FragmentActivity = capturedFragment.requireActivity()
            	val imagePicker = ImagePickerBuilder(activity)
            	// Kind 2 sends the picker's Intent to the else branch, which hands it to
            	// photoPickerLauncher.
            	val callback = FeedbackFormCallback(capturedFragment, 2)
            	
            	val dialogView = LayoutInflater.from(context).inflate(R.layout.layout_photo_picker, null)
            	val dialog = AlertDialog.Builder(context)
            	    .setTitle(R.string.photo_picker_title)
            	    .setView(dialogView)
            	    .setOnCancelListener(ListSection(1))
            	    .setNegativeButton(R.string.photo_picker_cancel, AppComponent(1))
            	    .setOnDismissListener(DialogDismissListener(1))
            	    .show()
            	
            	// The context must be Hilt's FragmentContextWrapper, or this cast throws
            	// ClassCastException. The two rows differ only in the last argument: 0 for
            	// llTakePhoto and 1 for llChoseFromGallery.
            	dialogView.findViewById<View>(R.id.llTakePhoto)?.setOnClickListener(ImageSourceClickListener(dialog, context as ViewComponentManager.FragmentContextWrapper, imagePicker, callback, 0))
            	dialogView.findViewById<View>(R.id.llChoseFromGallery)?.setOnClickListener(ImageSourceClickListener(dialog, context as ViewComponentManager.FragmentContextWrapper, imagePicker, callback, 1))
			}

			}
			else -> {
			val intent = value as Intent
			fragment.photoPickerLauncher.launch(intent)

			}
		}
	}
}
