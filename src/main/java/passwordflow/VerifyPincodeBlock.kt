/*
 * Packs the forgotten-password pin check into a suspend function over a LiveDataScope, so it can
 * be passed where a liveData block is expected. The constructor captures the key, request, view
 * model and repository, and each invocation hands them with the scope to pincodeVerifyFlow.
 */
package passwordflow

import androidx.lifecycle.LiveDataScope
import app.forgotpassword.pincodeVerifyFlow
import app.network.AuthRepository
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.ForgetPasswordPincodeVerifyReq
import com.gardelia.korek.registration.fragments.forgot_password.PasswordPincodeViewModel

/** The forgotten-password pin check run in the liveData block of TaggedDispatcher's pin listener. */
class VerifyPincodeBlock(
    private val cacheKey: String?,
    private val request: ForgetPasswordPincodeVerifyReq,
    private val viewModel: PasswordPincodeViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val repository: AuthRepository,
) : suspend (LiveDataScope<ApiDataModel<Any?, Any?>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<ApiDataModel<Any?, Any?>>) =
        scope.pincodeVerifyFlow(cacheKey, request, viewModel, repository)
}
