/*
 * Puts three unrelated callbacks behind one function type, and each kind casts the three untyped
 * constructor arguments to different types. The caller must therefore pass them in the order each
 * branch expects, or invoke throws ClassCastException. Kind 0 ignores its input and returns Unit.
 * Kind 1 maps an image painter state to a state that may carry a replaced painter. All remaining
 * kinds read a login API result, navigate, and return Unit.
 */
package app.main.actions

import androidx.compose.ui.graphics.painter.Painter
import androidx.core.content.edit
import androidx.navigation.fragment.findNavController
import app.prefs.PrefsMigration
import coil.compose.AsyncImagePainter
import coil.request.NullRequestDataException
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.LoginReq
import com.gardelia.korek.apis.models.LoginResp
import com.gardelia.korek.mainPage.MainActivity
import com.gardelia.korek.registration.fragments.loginFragment.LoginFragment
import com.gardelia.korek.registration.fragments.loginFragment.LoginFragmentDirections
import java.util.Locale

/**
 * kind 0 — stores the selected locale and restarts the activity
 * kind 1 — replaces an image painter state's painter with the placeholder, fallback or error painter
 * other kinds — stores the login credentials and navigates to the pin code screen
 */
class MultiStepAction(
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?,
    private val kind: Int,
) : (Any?) -> Any? {
    /**
     * The casts are unchecked because a function type such as () -> Unit keeps no generic
     * parameters at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val locale = arg1 as Locale
                val onChanged = arg2 as () -> Unit
                val activity = arg3 as MainActivity
                // The new default locale is set and its toString form is saved before the restart
                // below; for example, Locale.US is stored as "en_US".
                Locale.setDefault(locale)
                PrefsMigration.setupPrefsRef.edit { putString("com.gardelia.korek.pref_device_language_selected", locale.toString()) }
                onChanged()
                // Starting the same intent and then finishing replaces the current screen, and
                // overridePendingTransition(0, 0) after finish suppresses the transition
                // animation.
                activity.startActivity(activity.intent)
                activity.finish()
                activity.overridePendingTransition(0, 0)
                return Unit
            }

            1 -> {
                var state = input as AsyncImagePainter.State
                if (state is AsyncImagePainter.State.Loading) {
                    val placeholder = arg1 as Painter?
                    if (placeholder != null) {
                        state = AsyncImagePainter.State.Loading(placeholder)
                    }
                } else if (state is AsyncImagePainter.State.Error) {
                    val errorResult = state.result
                    // A NullRequestDataException gets the fallback painter, and every other error
                    // gets the error painter. If the chosen replacement painter is null, the
                    // original state is returned unchanged.
                    if (errorResult.throwable is NullRequestDataException) {
                        val fallback = arg2 as Painter?
                        if (fallback != null) {
                            state = AsyncImagePainter.State.Error(fallback, errorResult)
                        }
                    } else {
                        val error = arg3 as Painter?
                        if (error != null) {
                            state = AsyncImagePainter.State.Error(error, errorResult)
                        }
                    }
                }
                return state
            }

            else -> {
                val model = input as ApiDataModel<*, *>
                val fragment = arg1 as LoginFragment
                val username = arg2 as String
                val password = arg3 as String
                fragment.registrationViewModel.referralCode = username
                fragment.registrationViewModel.promoCode = password
                val navController = fragment.findNavController()
                // The request and the response may both be null: a missing response passes 0 as
                // the resend duration, and a missing request passes a null username.
                val request = model.request as LoginReq?
                val response = model.response as LoginResp?
                val action =
                    LoginFragmentDirections.actionLoginFragmentToPinCodeActionFragment(
                        response?.nextResendDuration ?: 0,
                        password,
                        request?.username,
                        false,
                        false,
                    )
                navController.navigate(action)
                return Unit
            }
        }
    }
}
