/*
 * Packs the eSIM pay-me pin check into a suspend function over a LiveDataScope for use as a
 * liveData block.
 */
package paymeflow

import androidx.lifecycle.LiveDataScope
import app.esim.pincode.payMeVerifyPinCode
import app.network.ApiRepository
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.esim.pay_me.pincode.verify.ESimPayMePincodeVerifyReq
import com.gardelia.korek.mainPage.otherFragments.esim.confirm_payment.pincode.PayMeConfirmPinCodeViewModel

/** The eSIM pay-me pin check run in the liveData block that TaggedDispatcher kind 23 starts. */
class VerifyPinCodeBlock(
    private val cacheKey: String?,
    private val request: ESimPayMePincodeVerifyReq,
    private val viewModel: PayMeConfirmPinCodeViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val repository: ApiRepository,
) : suspend (LiveDataScope<ApiDataModel<*, Any>>) -> Unit {
    /**
     * The view model is the receiver of payMeVerifyPinCode and the scope goes in last, unlike the
     * forgotten-password block; the continuation argument is not stored.
     */
    override suspend fun invoke(scope: LiveDataScope<ApiDataModel<*, Any>>) =
        viewModel.payMeVerifyPinCode(cacheKey, request, repository, scope)
}
