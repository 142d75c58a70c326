/*
 * Handles taps on the profile screen, with the behaviour fixed by the integer type given at
 * construction. Types 0 and 2 open a screen by a fixed id, type 1 shows the logout bottom sheet,
 * and type 3 shows a non-dismissable confirmation dialog for account deactivation. Any other value
 * prompts a guest to log in, or otherwise restarts the linked-accounts request and sends its
 * emissions to a ProfileResponseHandler of type 1.
 */
package profile

import android.view.View
import androidx.lifecycle.liveData
import com.gardelia.korek.R
import com.gardelia.korek.dialogs.ConfirmationDialog
import com.gardelia.korek.mainPage.bottomsheet.confirmlogout.ConfirmLogoutBottomSheet
import com.gardelia.korek.mainPage.otherFragments.profile.profile.ProfileFragment
import com.gardelia.korek.mainPage.otherFragments.profile.profile.ProfileViewModel
import com.google.android.gms.internal.measurement.c0_2
import app.callbacks.FunctionObserver
import app.util2.AppUtils
import app.bridge.TaggedDelegate
import com.gardelia.korek.apis.models.ApiDataModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

class ProfileClickListener(private val fragment: ProfileFragment, private val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // Any type other than 0 to 3, including negatives, falls to the linked-accounts branch.
        when (type) {
            0 -> {
                fragment.mainViewModel.openScreen(2131362227)
            }
            1 -> {
                val confirmLogoutBottomSheet = ConfirmLogoutBottomSheet()
                confirmLogoutBottomSheet.logoutHandler =
                    c0_2(
                        fragment, 18, confirmLogoutBottomSheet
                    )
                confirmLogoutBottomSheet.show(fragment.childFragmentManager, "")
            }
            2 -> {
                fragment.mainViewModel.openScreen(2131362094)
            }
            3->{
                val dialog: ConfirmationDialog = AppUtils.createConfirmationDialog(
                    title = fragment.resources.getString(R.string.deactivate_my_account),
                    description = fragment.resources.getString(R.string.are_you_sure_you_want_to_delete_the_account),
                    image = R.drawable.ic_delete_grey_95,
                    okBtn = fragment.resources.getString(R.string.confirm),
                    cancelBtn = fragment.resources.getString(R.string.cancel_button_text),
                    dismissable = false,
                )
                // The listener is attached before show, so the dialog has it from its first button
                // press.
                dialog.listener = TaggedDelegate(dialog, 16, fragment)

                dialog.show(fragment.childFragmentManager, null)


            }
            else -> {
                // Guests never start the linked-accounts request.
                if (fragment.isGuest) {
                    fragment.showLoginConfirmation()
                } else {
                    // Restart the linked-accounts request, cancelling any previous one
                    val viewModel: ProfileViewModel = fragment.viewModel
                    val jobManagerMap = viewModel.jobs
                    // Cancelling the old job first stops an earlier in-flight request from also
                    // delivering a result to a second observer.
                    jobManagerMap["getLinkedAccounts"]?.cancel()
                    jobManagerMap["getLinkedAccounts"] = SupervisorJob()
                    // Setting value directly needs the main thread, which onClick runs on.
                    viewModel.statusLiveData.value = true
                    val context: CoroutineContext =
                        jobManagerMap["getLinkedAccounts"]?.let { Dispatchers.IO + it } ?: Dispatchers.IO
                    // With a 5000 ms timeout the builder cancels the block once it has had no
                    // active observers for 5 seconds, and exceptionHandler catches what the block
                    // throws.
                    liveData<ApiDataModel<*, *>>(context + viewModel.exceptionHandler, 5000L) {
                        GetLinkedAccountsAction(viewModel, viewModel.mainRepository).run(this)
                    }.observe(
                        fragment.viewLifecycleOwner,
                        FunctionObserver(23, ProfileResponseHandler(fragment, 1))
                    )
                }
            }
        }
    }

}
