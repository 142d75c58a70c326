/*
 * Receives a launched activity's result for the main screen and acts only when the result code is
 * RESULT_OK, so cancelled results are dropped without any feedback. Kind 0 reads the scanned text
 * from the returned intent and opens a recharge bottom sheet prefilled with it. Any other kind
 * takes the path of the returned URI and starts a profile photo upload, observing the resulting
 * LiveData with the activity as lifecycle owner.
 */
package app.main.actions

import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.gardelia.korek.mainPage.MainActivity
import com.gardelia.korek.mainPage.otherFragments.balance.add.RechargeScratchCardBottomSheet

/**
 * Handles activity results for [MainActivity]:
 * - kind 0: opens the scratch-card recharge sheet for a scanned QR code text
 * - any other kind: uploads the picked image file
 */
class MainActivityResultCallback(
    private val activity: MainActivity,
    private val kind: Int,
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            0 -> {
                val activity = activity
                if (result.resultCode == AppCompatActivity.RESULT_OK) {
                    val intent = result.data
                    if (intent != null) {
                        // When the QRCODETEXT extra is missing, nothing is shown, but an empty
                        // string still opens the sheet.
                        val stringExtra = intent.getStringExtra("QRCODETEXT")
                        if (stringExtra != null) {
                            val bottomSheetFragment = RechargeScratchCardBottomSheet()
                            val bundle = Bundle().apply {
                                putString("ARG_VOUCHER_NUMBER", stringExtra)
                            }
                            bottomSheetFragment.arguments = bundle
                            // The sheet's view model field is assigned before show(), so it is
                            // already set when the fragment transaction commits.
                            bottomSheetFragment.scratchCardViewModel = (
                                app.bridge.TaggedDelegate(activity, 13, bottomSheetFragment)
                            )
                            bottomSheetFragment.show(activity.supportFragmentManager, "")
                        }
                    }
                }
            }
            else -> {
                val activity = activity
                if (result.resultCode == AppCompatActivity.RESULT_OK) {
                    // The early returns skip the upload when the intent or its URI is null, and
                    // the let below skips a URI that has no path.
                    val intent = result.data ?: return
                    val uri = intent.data ?: return
                    uri.path?.let { path ->
                        val mainViewModel = activity.viewModel
                        mainViewModel.uploadProfilePhoto(path)
                            .observe(
                                activity,
                                Observer(MainActivityCallback(activity, 6)),
                            )
                    }
                }
            }
        }
    }
}
