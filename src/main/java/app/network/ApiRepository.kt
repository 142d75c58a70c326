/*
 * Wraps server actions of ApiService in suspend methods. Each builds a request lambda that the
 * private call runs against the helper and maps through ResponseMapper's mapResponseDefault. Four
 * main page loads also pass their result through cached. A few methods (loadOffersData,
 * getListOfOffers, getAllPrepaidRechargeHistoryRepo, getValidityListRepo, getAppsList) unwrap a
 * Success to its body or a field of it, and give null on every other result, Caching included.
 * Many methods are second names that forward to another one, so they send the same single request.
 * Of the DAOs, only the call history one is read in this class; some others are exposed to callers
 * as properties.
 */
package app.network

import blockednumbers.CaseDispatchFunction
import com.gardelia.korek.apis.models.CallHistory
import app.database.dao.AccountItemsDaoImpl
import app.database.dao.BestOffersForYouDaoImpl
import app.database.dao.CallHistoryDao
import app.database.dao.GenderDao
import app.database.dao.LocationDao
import app.database.dao.MiddleCarouselDao
import app.database.dao.NewsDao
import app.database.dao.NotificationDao
import app.database.dao.SimLanguagesDao
import app.database.dao.StoreDao
import app.database.dao.UpperCarouselDao
import app.device.ApiHelperImpl
import app.linkedaccounts.UserType
import app.prefs.PrefsMigration
import com.gardelia.korek.apis.ApiService
import com.gardelia.korek.apis.models.CreditTransferReq
import com.gardelia.korek.apis.models.DestinationNumber
import com.gardelia.korek.apis.models.NotificationRead
import com.gardelia.korek.apis.models.RechargeScratchCardReq
import com.gardelia.korek.apis.models.RedeemRewardsReq
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.SearchRequest
import com.gardelia.korek.apis.models.SendGiftReq
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.apis.models.StopRenewalReq
import com.gardelia.korek.apis.models.UpdateLanguageReq
import com.gardelia.korek.apis.models.account.UpdateBiometricStatusReq
import com.gardelia.korek.apis.models.accounts.DeleteLinkedAccountReq
import com.gardelia.korek.apis.models.accounts.SwitchAccountReq
import com.gardelia.korek.apis.models.accounts.redeem_voucher.RedeemVoucherReq
import com.gardelia.korek.apis.models.announcements.hide.HideAnnouncementsReq
import com.gardelia.korek.apis.models.billHistory.BillHistoryRequest
import com.gardelia.korek.apis.models.block.BlockReq
import com.gardelia.korek.apis.models.buyNumber.BuyNumberReq
import com.gardelia.korek.apis.models.calls.international_calls_rates.InternationalQuavoVikReq
import com.gardelia.korek.apis.models.draw.enter.EnterDrawReq
import com.gardelia.korek.apis.models.draw.list.draw_list.DrawListReq
import com.gardelia.korek.apis.models.entertainment.ActivateVasOfferReq
import com.gardelia.korek.apis.models.entertainment.by_id.VasOfferByIdReq
import com.gardelia.korek.apis.models.entertainment.rate.RateVasOfferReq
import com.gardelia.korek.apis.models.esim.activate.ESimActivateReq
import com.gardelia.korek.apis.models.esim.nasswallet.ESimPayNassWalletReq
import com.gardelia.korek.apis.models.esim.nasswallet.check.ESimCheckNassWalletStatusReq
import com.gardelia.korek.apis.models.esim.pay_balance.PayWithBalanceReq
import com.gardelia.korek.apis.models.esim.pay_me.number.ESimPayMeNumberReq
import com.gardelia.korek.apis.models.esim.pay_me.pincode.resend.ESimPayMePincodeResendReq
import com.gardelia.korek.apis.models.esim.pay_me.pincode.verify.ESimPayMePincodeVerifyReq
import com.gardelia.korek.apis.models.esim.scratch_card.ESimPayScratchCardReq
import com.gardelia.korek.apis.models.esim.search.search.ESimSearchReq
import com.gardelia.korek.apis.models.esim.submit.ESimSubmitReq
import com.gardelia.korek.apis.models.games.game_by_id.GameByIdReq
import com.gardelia.korek.apis.models.games.list.GamesListReq
import com.gardelia.korek.apis.models.games.play_game.PlayGameReq
import com.gardelia.korek.apis.models.getListOfOffers.GetListOfOffersReq
import com.gardelia.korek.apis.models.initBlueData.BuyLoyaltyBundleReq
import com.gardelia.korek.apis.models.listOfBills.DownloadBillReq
import com.gardelia.korek.apis.models.loadOffers.LoadOffersDataReq
import com.gardelia.korek.apis.models.loans.apply.ApplyLoanReq
import com.gardelia.korek.apis.models.loans.auto_loan.AutoLoanReq
import com.gardelia.korek.apis.models.loans.details.GetLoansDetailsReq
import com.gardelia.korek.apis.models.main.initializationresponse.InitializationReq
import com.gardelia.korek.apis.models.menu.feedback.feedback.SubmitFeedbackReq
import com.gardelia.korek.apis.models.menu.feedback.feedback_id.FeedbackIdReq
import com.gardelia.korek.apis.models.menu.survey.current.SurveyCurrentReq
import com.gardelia.korek.apis.models.menu.survey.previous.SurveyPreviousReq
import com.gardelia.korek.apis.models.menu.survey.submit.SurveySubmitReq
import com.gardelia.korek.apis.models.menuDetails.MenuDetailsReq
import com.gardelia.korek.apis.models.nasswallet.WalletUrlReq
import com.gardelia.korek.apis.models.notifications.NotificationReq
import com.gardelia.korek.apis.models.offers.best_offers.BestOfferReq
import com.gardelia.korek.apis.models.offers.buy.BuyOfferReq
import com.gardelia.korek.apis.models.offers.by_id.OfferByIdReq
import com.gardelia.korek.apis.models.offers.fenvatix.FenvaTixReq
import com.gardelia.korek.apis.models.offers.rate.RateOfferReq
import com.gardelia.korek.apis.models.perk.list.GetPerkReq
import com.gardelia.korek.apis.models.perk.rate.RatePerkReq
import com.gardelia.korek.apis.models.perk.valide_qr_code.ValidatePerkQRCodeReq
import com.gardelia.korek.apis.models.rewards.RewardsReq
import com.gardelia.korek.apis.models.searchForNumber.SearchForNumberReq
import com.gardelia.korek.apis.models.validity.AddValidityReq
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MultipartBody
import retrofit2.Response

/**
 * Data layer for everything past sign-in: one suspend call per server action, each mapping the
 * response into a Result the way AuthRepository does (statusCode 0 is Success, 16/17 end the
 * session, any other code is a ServerFailure). Responses that carry cache == 1 answer a request
 * whose lastTs is still current and come back as Caching, so the caller reads its stored copy.
 */
class ApiRepository(
    private val apiHelper: ApiHelperImpl,
    val locationDao: LocationDao,
    val genderDao: GenderDao,
    val notificationDao: NotificationDao,
    bestOffersForYouDao: BestOffersForYouDaoImpl,
    middleCarouselDao: MiddleCarouselDao,
    newsDao: NewsDao,
    upperCarouselDao: UpperCarouselDao,
    accountItemsDao: AccountItemsDaoImpl,
    storeDao: StoreDao,
    val callHistoryDao: CallHistoryDao,
    val simLanguagesDao: SimLanguagesDao
) : ResponseMapper() {

    /**
     * The helper is itself an ApiService, so callers can reach an endpoint directly; the same
     * object is the receiver of every request lambda in call.
     */
    val api: ApiService get() = apiHelper

    /**
     * Reads the stored user type code, with 3 as the default. Only code 1 maps to GUEST, so a
     * missing value (3, UNKOWN), a subscriber (2) or an unknown code such as 7 (getByCode gives
     * null) all answer false.
     */
    fun isGuestUser() = UserType.getByCode(
        PrefsMigration.prefs.getInt("com.gardelia.korek.pref_user_type_key", 3)) == UserType.GUEST

    /**
     * Runs the request with apiHelper as its receiver, then pulls the status code out of the body
     * through the given selector. A response without a body passes null as the status code to
     * mapResponseDefault.
     */
    private suspend fun <T : Any> call(statusCode: (T) -> StatusCode?, request: suspend ApiService.() -> Response<T>): Result<T> {
        val response = apiHelper.request()
        return mapResponseDefault(response, response.body()?.let(statusCode))
    }

    /**
     * Only a Success whose body reports cache 1 turns into Caching with the same value. A body
     * with cache 0 or null, and every failure, comes back unchanged. Example: Success(body with
     * cache = 1) becomes Caching(body).
     */
    private fun <T : Any> Result<T>.cached(cache: (T) -> Int?): Result<T> =
        if (this is Result.Success && cache(value) == 1) Result.Caching(value) else this

    // ========== Main page ==========

    suspend fun loadInitialization(req: InitializationReq) = call({ it.statusCode }) { initialization(req) }.cached { it.cache }
    /**
     * A null request is replaced by a default LoadOffersDataReq before the call, so the endpoint
     * always receives a request object.
     */
    suspend fun loadOffers(req: LoadOffersDataReq?) = (req ?: LoadOffersDataReq()).let { r -> call({ it.statusCode }) { loadOffersData(r) }.cached { it.cache } }
    /**
     * Gives the body only on Success. Caching and every failure give null, so a null here does not
     * tell a cache hit from an error.
     */
    suspend fun loadOffersData(req: LoadOffersDataReq) = (loadOffers(req) as? Result.Success)?.value
    suspend fun fetchListOfOffers(req: GetListOfOffersReq) = call({ it.statusCode }) { getListOfOffers(req) }.cached { it.cache }
    /**
     * Unwrapped form of fetchListOfOffers, with the same null rule as loadOffersData.
     */
    suspend fun getListOfOffers(req: GetListOfOffersReq) = (fetchListOfOffers(req) as? Result.Success)?.value
    /**
     * Inside the lambda, getBestOffers resolves to the ApiService member first, because the
     * lambda's receiver is closer than the repository. So this sends the request instead of
     * calling itself.
     */
    suspend fun getBestOffers(req: BestOfferReq) = call({ it.statusCode }) { getBestOffers(req) }.cached { it.cache }
    /**
     * With forceToRefresh false, the request first goes through addLastTimestamp; with true, it is
     * sent as given. Either way, the result passes through cached in getBestOffers.
     */
    suspend fun loadBestOffers(req: BestOfferReq, forceToRefresh: Boolean) = getBestOffers(if (forceToRefresh) req else req.addLastTimestamp())
    /**
     * The same name resolution holds wherever a repository method and its endpoint share a name,
     * as in getAppOffers, getAccount or logout.
     */
    suspend fun getAppOffers() = call({ it.statusCode }) { getAppOffers() }
    suspend fun getActiveOffers() = call({ it.statusCode }) { getActiveOffers() }
    suspend fun getActiveNorroLor() = call({ it.statusCode }) { getActiveNorroLor() }
    suspend fun hideAnnouncements(req: HideAnnouncementsReq) = call({ it.statusCode }) { hideAnnouncements(req) }
    suspend fun getAccount() = call({ it.statusCode }) { getAccount() }
    suspend fun menuLoadData() = call({ it.statusCode }) { menuLoadData() }
    /**
     * fetchMenuDetails calls the getMenuDetails endpoint and returns the Result without unwrapping
     * it.
     */
    suspend fun fetchMenuDetails(req: MenuDetailsReq) = call({ it.statusCode }) { getMenuDetails(req) }
    suspend fun getStores() = call({ it.statusCode }) { getStores() }
    suspend fun updateLanguage(req: UpdateLanguageReq) = call({ it.statusCode }) { updateLanguage(req) }
    /**
     * Only the server side of logout: nothing in this method clears preferences or stored tables.
     */
    suspend fun logout() = call({ it.statusCode }) { logout() }

    /** The stored usage records of the call history. */
    @Suppress("UNCHECKED_CAST")
    // Room refuses queries on the main thread: the table is read on the IO threads.
    suspend fun getCallHistory() = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) { CaseDispatchFunction(11)(callHistoryDao.loadAllList()) as List<CallHistory> }

    // ========== Notifications ==========

    suspend fun markNotificationAsRead(req: NotificationRead) = call({ it.statusCode }) { markNotificationAsRead(req) }
    /**
     * Second name for markNotificationAsRead; both send one request.
     */
    suspend fun markNotificationRead(req: NotificationRead) = markNotificationAsRead(req)
    /**
     * The flow is cold: nothing is sent until it is collected. Each collection runs
     * syncNotifications again, with that collector as the target for emitted results.
     */
    fun performNotificationSync(req: NotificationReq): Flow<Result<*>> = flow { syncNotifications(req, this) }
    /**
     * The single part is wrapped in a list, which is what this endpoint takes.
     */
    suspend fun uploadProfilePicture(file: MultipartBody.Part) = call({ it.statusCode }) { uploadProfilePicture(listOf(file)) }

    // ========== Offers ==========

    suspend fun buyOffer(requestModel: BuyOfferReq) = call({ it.statusCode }) { buyOffer(requestModel) }
    suspend fun fetchOfferById(req: OfferByIdReq) = call({ it.statusCode }) { getOfferById(req) }
    suspend fun fetchVasOfferById(req: VasOfferByIdReq) = call({ it.statusCode }) { getVasOfferById(req) }
    /**
     * Activation and renewal stop are each sent once; a failed result goes back to the caller and
     * is not retried here.
     */
    suspend fun activateVasOffer(req: ActivateVasOfferReq) = call({ it.statusCode }) { activateVasOffer(req) }
    suspend fun stopRenewal(req: StopRenewalReq) = call({ it.statusCode }) { stopRenewal(req) }
    suspend fun rateOffer(req: RateOfferReq) = call({ it.statusCode }) { rateOffer(req) }
    suspend fun rateVasOffer(req: RateVasOfferReq) = call({ it.statusCode }) { rateVasOffer(req) }
    suspend fun searchForOffers(req: SearchRequest) = call({ it.statusCode }) { searchOffers(req) }
    suspend fun fenvaTix(req: FenvaTixReq) = call({ it.statusCode }) { fenvaTix(req) }
    suspend fun sendGift(req: SendGiftReq) = call({ it.statusCode }) { sendGift(req) }

    // ========== Balance, loans, bills ==========

    suspend fun rechargeScratchCard(req: RechargeScratchCardReq) = call({ it.statusCode }) { rechargeScratchCard(req) }
    /**
     * The repository name transferCredit maps to the service's creditTransfer endpoint.
     */
    suspend fun transferCredit(req: CreditTransferReq) = call({ it.statusCode }) { creditTransfer(req) }
    suspend fun applyLoan(req: ApplyLoanReq) = call({ it.statusCode }) { applyLoan(req) }
    suspend fun switchAutoLoan(req: AutoLoanReq) = call({ it.statusCode }) { switchAutoLoan(req) }
    suspend fun fetchLoansDetails(req: GetLoansDetailsReq) = call({ it.statusCode }) { getLoansDetails(req) }
    /**
     * getLoansDetails and getLoanDetails are both second names of fetchLoansDetails and send the
     * identical request.
     */
    suspend fun getLoansDetails(req: GetLoansDetailsReq) = fetchLoansDetails(req)
    suspend fun getLoanDetails(req: GetLoansDetailsReq) = fetchLoansDetails(req)
    /**
     * Both wallet URL calls take the same WalletUrlReq type and differ only in the endpoint they
     * hit.
     */
    suspend fun fetchAddBalanceUrl(req: WalletUrlReq) = call({ it.statusCode }) { getAddBalanceUrl(req) }
    suspend fun fetchBillPaymentUrl(req: WalletUrlReq) = call({ it.statusCode }) { getBillPaymentUrl(req) }
    suspend fun getPrepaidRechargeHistory(req: BillHistoryRequest) = call({ it.statusCode }) { getPrePaidRechargeHistory(req) }
    /**
     * Gives the list field of a Success body; Caching and failures give null.
     */
    suspend fun getAllPrepaidRechargeHistoryRepo(req: BillHistoryRequest) = (getPrepaidRechargeHistory(req) as? Result.Success)?.value?.list
    /**
     * Sends a BillHistoryRequest built with its default constructor rather than taking one from
     * the caller.
     */
    suspend fun fetchIxmeRix() = call({ it.statusCode }) { getIxmeRix(BillHistoryRequest()) }
    /**
     * Keeps the kind of result but swaps the body for its list field: Success(body) becomes
     * Success(body.list), and Caching likewise. Failures carry their throwable or status code over
     * untouched. No cached step runs here.
     */
    suspend fun getBillHistory() = when (val result = call({ it.statusCode }) { getBillHistory() }) {
        is Result.Success -> Result.Success(result.value.list)
        is Result.Caching -> Result.Caching(result.value.list)
        is Result.Failure -> Result.Failure(result.throwable)
        is Result.ServerFailure -> Result.ServerFailure(result.statusCode)
    }
    suspend fun downloadBill(req: DownloadBillReq) = call({ it.statusCode }) { downloadBill(req) }
    suspend fun addValidity(req: AddValidityReq) = call({ it.statusCode }) { addValidity(req) }
    suspend fun getValidityOptions() = call({ it.statusCode }) { getValidityOptions() }
    /**
     * Gives the addValidityOffers of a Success body, and null for every other result.
     */
    suspend fun getValidityListRepo() = (getValidityOptions() as? Result.Success)?.value?.addValidityOffers

    // ========== Profile, controls, numbers ==========

    suspend fun fetchLinkedAccounts() = call({ it.statusCode }) { getLinkedAccounts() }
    /**
     * Account switching and deletion only send the request; this class keeps no local account
     * state to update.
     */
    suspend fun switchAccount(req: SwitchAccountReq) = call({ it.statusCode }) { switchAccount(req) }
    suspend fun deleteLinkedAccount(req: DeleteLinkedAccountReq) = call({ it.statusCode }) { deleteLinkedAccount(req) }
    suspend fun deactivateAccount() = call({ it.statusCode }) { deactivateAccount() }
    /**
     * The biometric status change is only reported to the server; nothing is stored locally here.
     */
    suspend fun updateBiometricStatus(req: UpdateBiometricStatusReq) = call({ it.statusCode }) { updateBiometricStatus(req) }
    suspend fun getConnectedDevices() = call({ it.statusCode }) { getConnectedDevices() }
    suspend fun getReferralCode() = call({ it.statusCode }) { getReferralCode() }
    suspend fun fetchBlockedList() = call({ it.statusCode }) { getBlockedList() }
    /**
     * Second name for fetchBlockedList.
     */
    suspend fun getBlockedNumbers() = fetchBlockedList()
    suspend fun blockLine(req: BlockReq) = call({ it.statusCode }) { block(req) }
    /**
     * Blocking and unblocking take the same BlockReq type and differ only in the endpoint.
     */
    suspend fun unblockNumber(req: BlockReq) = call({ it.statusCode }) { unblock(req) }
    suspend fun searchForNumbers(req: SearchForNumberReq) = call({ it.statusCode }) { searchForNumbers(req) }
    /**
     * buyNumber sends the request as given, once, with no retry.
     */
    suspend fun buyNumber(req: BuyNumberReq) = call({ it.statusCode }) { buyNumber(req) }
    suspend fun loadNumberSection() = call({ it.statusCode }) { loadNumberSection() }
    /**
     * The repository name differs from the service endpoint getInternationalRates that it calls.
     */
    suspend fun getInternationalQuavoVik(req: InternationalQuavoVikReq) = call({ it.statusCode }) { getInternationalRates(req) }
    suspend fun fetchAppList() = call({ it.statusCode }) { getAppList() }
    /**
     * The list field of a Success body from fetchAppList; null on any other result.
     */
    suspend fun getAppsList() = (fetchAppList() as? Result.Success)?.value?.list

    // ========== Loyalty, rewards, perks, draws, games ==========

    suspend fun initBlueData() = call({ it.statusCode }) { initBlueData() }
    suspend fun buyLoyaltyBundle(req: BuyLoyaltyBundleReq) = call({ it.statusCode }) { buyLoyaltyBundle(req) }
    /**
     * extendLoyaltyValidity sends no request object.
     */
    suspend fun extendLoyaltyValidity() = call({ it.statusCode }) { extendLoyaltyValidity() }
    suspend fun sendDestinationNumber(req: DestinationNumber) = call({ it.statusCode }) { sendDestinationNumber(req) }
    suspend fun redeemRewards(req: RedeemRewardsReq) = call({ it.statusCode }) { redeemRewards(req) }
    suspend fun redeemVoucher(request: RedeemVoucherReq) = call({ it.statusCode }) { redeemVoucher(request) }
    suspend fun fetchRewards(req: RewardsReq) = call({ it.statusCode }) { getRewards(req) }
    /**
     * The forwarding names in this section (getRewards, postHistoryPointsRequest,
     * getHistoryRewards, getPerks, getDrawList, getGamesList, postSpinAndWinRequest) each call
     * their sibling once and return its Result unchanged.
     */
    suspend fun getRewards(req: RewardsReq) = fetchRewards(req)
    suspend fun fetchHistoryPoints() = call({ it.statusCode }) { getHistoryPoints() }
    suspend fun postHistoryPointsRequest() = fetchHistoryPoints()
    suspend fun fetchHistoryRewards() = call({ it.statusCode }) { getHistoryRewards() }
    suspend fun getHistoryRewards() = fetchHistoryRewards()
    suspend fun loadPerkData() = call({ it.statusCode }) { loadPerkData() }
    suspend fun getPerkList(req: GetPerkReq) = call({ it.statusCode }) { getPerkList(req) }
    suspend fun getPerks(req: GetPerkReq) = getPerkList(req)
    suspend fun ratePerk(req: RatePerkReq) = call({ it.statusCode }) { ratePerk(req) }
    suspend fun validatePerkQrCode(req: ValidatePerkQRCodeReq) = call({ it.statusCode }) { validatePerkQrCode(req) }
    suspend fun drawList(req: DrawListReq) = call({ it.statusCode }) { drawList(req) }
    suspend fun getDrawList(req: DrawListReq) = drawList(req)
    /**
     * enterDraw and playGame return their mapped Result at once; no follow-up draw or game request
     * is made.
     */
    suspend fun enterDraw(req: EnterDrawReq) = call({ it.statusCode }) { enterDraw(req) }
    suspend fun gamesLoadData() = call({ it.statusCode }) { gamesLoadData() }
    suspend fun gamesList(req: GamesListReq) = call({ it.statusCode }) { gamesList(req) }
    suspend fun getGamesList(req: GamesListReq) = gamesList(req)
    suspend fun gameById(req: GameByIdReq) = call({ it.statusCode }) { gameById(req) }
    suspend fun playGame(req: PlayGameReq) = call({ it.statusCode }) { playGame(req) }
    suspend fun gamesSpinAndWin() = call({ it.statusCode }) { gamesSpinAndWin() }
    suspend fun postSpinAndWinRequest() = gamesSpinAndWin()

    // ========== eSIM ==========

    suspend fun fetchESimLoadData() = call({ it.statusCode }) { eSimLoadData() }
    /**
     * This class enforces no order between the eSIM steps; each method sends its own request
     * independently.
     */
    suspend fun eSimSearch(req: ESimSearchReq) = call({ it.statusCode }) { eSimSearch(req) }
    suspend fun submitESim(req: ESimSubmitReq) = call({ it.statusCode }) { eSimSubmit(req) }
    suspend fun eSimActivate(req: ESimActivateReq) = call({ it.statusCode }) { eSimActivate(req) }
    suspend fun fetchESimHistory() = call({ it.statusCode }) { eSimHistory() }
    /**
     * payMeEnterNumber, verifyPayMePincode and resendPayMePincode map to the service's payMe
     * endpoints under different names.
     */
    suspend fun payMeEnterNumber(req: ESimPayMeNumberReq) = call({ it.statusCode }) { payMeNumber(req) }
    suspend fun verifyPayMePincode(req: ESimPayMePincodeVerifyReq) = call({ it.statusCode }) { payMePincodeVerify(req) }
    suspend fun resendPayMePincode(req: ESimPayMePincodeResendReq) = call({ it.statusCode }) { payMePincodeResend(req) }
    suspend fun payScratchCard(req: ESimPayScratchCardReq) = call({ it.statusCode }) { payScratchCard(req) }
    suspend fun payNassWallet(req: ESimPayNassWalletReq) = call({ it.statusCode }) { payNassWallet(req) }
    /**
     * eSimPayNassWallet forwards to payNassWallet, and payWithOwnBalance forwards to
     * payWithBalance; each sends one request.
     */
    suspend fun eSimPayNassWallet(req: ESimPayNassWalletReq) = payNassWallet(req)
    suspend fun checkNassWalletStatus(req: ESimCheckNassWalletStatusReq) = call({ it.statusCode }) { checkNassWalletStatus(req) }
    suspend fun payWithBalance(req: PayWithBalanceReq) = call({ it.statusCode }) { payWithBalance(req) }
    suspend fun payWithOwnBalance(req: PayWithBalanceReq) = payWithBalance(req)

    // ========== Feedback and surveys ==========

    suspend fun submitFeedback(req: SubmitFeedbackReq) = call({ it.statusCode }) { submitFeedback(req) }
    /**
     * feedbackHistory and its alias getFeedbackHistory send the same request.
     */
    suspend fun feedbackHistory() = call({ it.statusCode }) { feedbackHistory() }
    suspend fun getFeedbackHistory() = feedbackHistory()
    suspend fun feedbackById(req: FeedbackIdReq) = call({ it.statusCode }) { feedbackById(req) }
    /**
     * Unlike uploadProfilePicture, the part is passed on as it is, not wrapped in a list.
     */
    suspend fun uploadFeedbackAttachment(file: MultipartBody.Part) = call({ it.statusCode }) { uploadFeedbackAttachment(file) }
    suspend fun surveyCurrent(req: SurveyCurrentReq) = call({ it.statusCode }) { surveyCurrent(req) }
    suspend fun surveyPrevious(req: SurveyPreviousReq) = call({ it.statusCode }) { surveyPrevious(req) }
    /**
     * The survey calls return their mapped Result directly; none passes through cached.
     */
    suspend fun surveySubmit(req: SurveySubmitReq) = call({ it.statusCode }) { surveySubmit(req) }
}
