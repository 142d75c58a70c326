/*
 * Wraps a fixed set of ApiRepository calls as one suspend function object of a single argument.
 * The FunctionReferenceImpl superclass holds the arity, bound receiver, owner, name and signature,
 * and the extra index picks which repository method invoke runs. Because the class is also a
 * suspend (Any?) -> Any?, an instance fits the block parameter that SurveyPreviousLauncher and
 * SurveyPreviousFetcher call with their request.
 */
package app.handlers

import app.network.ApiRepository as ApiService
import com.gardelia.korek.apis.models.NotificationRead
import com.gardelia.korek.apis.models.buyNumber.BuyNumberReq
import com.gardelia.korek.apis.models.entertainment.rate.RateVasOfferReq
import com.gardelia.korek.apis.models.esim.nasswallet.ESimPayNassWalletReq
import com.gardelia.korek.apis.models.esim.nasswallet.check.ESimCheckNassWalletStatusReq
import com.gardelia.korek.apis.models.esim.pay_balance.PayWithBalanceReq
import com.gardelia.korek.apis.models.esim.scratch_card.ESimPayScratchCardReq
import com.gardelia.korek.apis.models.menu.feedback.feedback_id.FeedbackIdReq
import com.gardelia.korek.apis.models.menu.survey.current.SurveyCurrentReq
import com.gardelia.korek.apis.models.menu.survey.previous.SurveyPreviousReq
import com.gardelia.korek.apis.models.menu.survey.submit.SurveySubmitReq
import com.gardelia.korek.apis.models.offers.rate.RateOfferReq
import com.gardelia.korek.apis.models.perk.rate.RatePerkReq
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The bound receiver must be an ApiRepository, and index is fixed at construction, so one instance
 * makes the same call on every invoke.
 */
class ApiCallReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val index: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), suspend (Any?) -> Any? {

    // Calls the API method on the bound receiver selected by index
    override suspend fun invoke(request: Any?): Any? {
        // Both receiver and request are cast to the types the chosen method takes, so a mismatched
        // receiver or request throws ClassCastException before any call is made; any index outside
        // 0 to 15 falls to the else branch and calls ratePerk.
        return when (index) {
            0 -> (receiver as ApiService).surveyPrevious(request as SurveyPreviousReq)
            // The fully written app.network.ApiRepository is the same class imported above under
            // the alias ApiService.
            1 -> (receiver as app.network.ApiRepository).payScratchCard(request as ESimPayScratchCardReq)
            2 -> (receiver as ApiService).buyNumber(request as BuyNumberReq)
            3 -> (receiver as ApiService).markNotificationRead(request as NotificationRead)
            4 -> (receiver as ApiService).markNotificationRead(request as NotificationRead)
            5 -> (receiver as ApiService).rateVasOffer(request as RateVasOfferReq)
            6 -> (receiver as ApiService).ratePerk(request as RatePerkReq)
            7 -> (receiver as app.network.ApiRepository).checkNassWalletStatus(request as ESimCheckNassWalletStatusReq)
            8 -> (receiver as ApiService).payNassWallet(request as ESimPayNassWalletReq)
            9 -> (receiver as ApiService).payWithBalance(request as PayWithBalanceReq)
            10 -> (receiver as ApiService).payNassWallet(request as ESimPayNassWalletReq)
            11 -> (receiver as ApiService).payWithBalance(request as PayWithBalanceReq)
            12 -> (receiver as ApiService).feedbackById(request as FeedbackIdReq)
            13 -> (receiver as ApiService).rateOffer(request as RateOfferReq)
            14 -> (receiver as ApiService).surveyCurrent(request as SurveyCurrentReq)
            15 -> (receiver as ApiService).surveySubmit(request as SurveySubmitReq)
            else -> (receiver as ApiService).ratePerk(request as RatePerkReq)
        }
    }
}
