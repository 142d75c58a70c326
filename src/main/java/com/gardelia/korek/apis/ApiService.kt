/*
 * Declares the Retrofit contract that ApiServiceProvider turns into a client, one annotated member
 * per server call. Every path is a constant from apiEndPoints, and since annotation arguments must
 * be compile-time constants, each of those must stay a const val. Members with a @Body have their
 * request object serialized as the POST body by the converter the Retrofit instance was built
 * with; members without one post an empty body. Because results are wrapped in Response, a non-2xx
 * reply does not throw: body() is then null and the server's text is in errorBody(), while a
 * network failure still throws from the suspend call.
 */
package com.gardelia.korek.apis

import com.gardelia.korek.apis.models.AddProfileReq
import com.gardelia.korek.apis.models.AddProfileResp
import com.gardelia.korek.apis.models.BlockedNumbersRsp
import com.gardelia.korek.apis.models.DestinationNumber
import com.gardelia.korek.apis.models.ForgetPasswordPincodeResp
import com.gardelia.korek.apis.models.ForgetPasswordPincodeVerifyReq
import com.gardelia.korek.apis.models.ForgetPasswordPincodeVerifyResp
import com.gardelia.korek.apis.models.ForgetPasswordReq
import com.gardelia.korek.apis.models.LoadPerkDataRsp
import com.gardelia.korek.apis.models.LoginReq
import com.gardelia.korek.apis.models.LoginResp
import com.gardelia.korek.apis.models.LogoutResp
import com.gardelia.korek.apis.models.PinCodeVerificationReq
import com.gardelia.korek.apis.models.PinCodeVerificationResp
import com.gardelia.korek.apis.models.RedeemRewardsReq
import com.gardelia.korek.apis.models.ResendPinCodeReq
import com.gardelia.korek.apis.models.ResendPinCodeResp
import com.gardelia.korek.apis.models.ResetPasswordReq
import com.gardelia.korek.apis.models.SearchRequest
import com.gardelia.korek.apis.models.SearchRsp
import com.gardelia.korek.apis.models.SignUpReq
import com.gardelia.korek.apis.models.SignUpResp
import com.gardelia.korek.apis.models.SkipLoginRsp
import com.gardelia.korek.apis.models.StatuscodeResp
import com.gardelia.korek.apis.models.account.UpdateBiometricStatusReq
import com.gardelia.korek.apis.models.accountRsp.AccountRsp
import com.gardelia.korek.apis.models.accounts.DeleteLinkedAccountReq
import com.gardelia.korek.apis.models.accounts.LinkedAccounts
import com.gardelia.korek.apis.models.accounts.SwitchAccountReq
import com.gardelia.korek.apis.models.accounts.SwitchAccountRsp
import com.gardelia.korek.apis.models.accounts.redeem_voucher.RedeemVoucherReq
import com.gardelia.korek.apis.models.accounts.redeem_voucher.RedeemVoucherRsp
import com.gardelia.korek.apis.models.announcements.hide.HideAnnouncementsReq
import com.gardelia.korek.apis.models.announcements.hide.HideAnnouncementsRsp
import com.gardelia.korek.apis.models.applist.AppListRsp
import com.gardelia.korek.apis.models.billHistory.BillHistoryResponse
import com.gardelia.korek.apis.models.buyNumber.BuyNumberReq
import com.gardelia.korek.apis.models.calls.international_calls_rates.InternationalQuavoVikReq
import com.gardelia.korek.apis.models.calls.international_calls_rates.InternationalQuavoVikRsp
import com.gardelia.korek.apis.models.connected_devices.ConnectedDevicesRsp
import com.gardelia.korek.apis.models.draw.enter.EnterDrawReq
import com.gardelia.korek.apis.models.draw.enter.EnterDrawRsp
import com.gardelia.korek.apis.models.draw.list.draw_list.DrawListReq
import com.gardelia.korek.apis.models.draw.list.draw_list.DrawListRsp
import com.gardelia.korek.apis.models.entertainment.ActivateVasOfferReq
import com.gardelia.korek.apis.models.entertainment.GetActiveNorroLorRsp
import com.gardelia.korek.apis.models.entertainment.by_id.VasOfferByIdReq
import com.gardelia.korek.apis.models.entertainment.by_id.VasOfferByIdRsp
import com.gardelia.korek.apis.models.entertainment.rate.RateVasOfferReq
import com.gardelia.korek.apis.models.entertainment.rate.RateVasOfferRsp
import com.gardelia.korek.apis.models.esim.activate.ESimActivateReq
import com.gardelia.korek.apis.models.esim.activate.ESimActivateRsp
import com.gardelia.korek.apis.models.esim.history.ESimHistoryRsp
import com.gardelia.korek.apis.models.esim.nasswallet.ESimPayNassWalletReq
import com.gardelia.korek.apis.models.esim.nasswallet.ESimPayNassWalletRsp
import com.gardelia.korek.apis.models.esim.nasswallet.check.ESimCheckNassWalletStatusReq
import com.gardelia.korek.apis.models.esim.nasswallet.check.ESimCheckNassWalletStatusRsp
import com.gardelia.korek.apis.models.esim.pay_balance.PayWithBalanceReq
import com.gardelia.korek.apis.models.esim.pay_balance.PayWithBalanceRsp
import com.gardelia.korek.apis.models.esim.pay_me.number.ESimPayMeNumberReq
import com.gardelia.korek.apis.models.esim.pay_me.number.ESimPayMeNumberRsp
import com.gardelia.korek.apis.models.esim.pay_me.pincode.resend.ESimPayMePincodeResendReq
import com.gardelia.korek.apis.models.esim.pay_me.pincode.resend.ESimPayMePincodeResendRsp
import com.gardelia.korek.apis.models.esim.pay_me.pincode.verify.ESimPayMePincodeVerifyReq
import com.gardelia.korek.apis.models.esim.pay_me.pincode.verify.ESimPayMePincodeVerifyRsp
import com.gardelia.korek.apis.models.esim.scratch_card.ESimPayScratchCardReq
import com.gardelia.korek.apis.models.esim.scratch_card.ESimPayScratchCardRsp
import com.gardelia.korek.apis.models.esim.search.load_data.ESimLoadDataRsp
import com.gardelia.korek.apis.models.esim.search.search.ESimSearchReq
import com.gardelia.korek.apis.models.esim.search.search.ESimSearchRsp
import com.gardelia.korek.apis.models.esim.submit.ESimSubmitReq
import com.gardelia.korek.apis.models.esim.submit.ESimSubmitRsp
import com.gardelia.korek.apis.models.file.upload_feedback_attachment.UploadFeedbackAttachmentRsp
import com.gardelia.korek.apis.models.games.game_by_id.GameByIdReq
import com.gardelia.korek.apis.models.games.game_by_id.GameByIdRsp
import com.gardelia.korek.apis.models.games.list.GamesListReq
import com.gardelia.korek.apis.models.games.list.GamesListRsp
import com.gardelia.korek.apis.models.games.load_data.GamesLoadDataRsp
import com.gardelia.korek.apis.models.games.play_game.PlayGameReq
import com.gardelia.korek.apis.models.games.play_game.PlayGameRsp
import com.gardelia.korek.apis.models.games.spin_and_win.GamesSpinAndWinRsp
import com.gardelia.korek.apis.models.getListOfOffers.GetActiveOffersRsp
import com.gardelia.korek.apis.models.getListOfOffers.GetListOfOffersReq
import com.gardelia.korek.apis.models.getListOfOffers.GetListOfOffersRsp
import com.gardelia.korek.apis.models.history.points.HistoryPointsRsp
import com.gardelia.korek.apis.models.history.rewards.HistoryRewardsRsp
import com.gardelia.korek.apis.models.initBlueData.BuyLoyaltyBundleReq
import com.gardelia.korek.apis.models.initBlueData.LoyaltyIntitRsp
import com.gardelia.korek.apis.models.initBlueData.ReferralCodeRsp
import com.gardelia.korek.apis.models.loadNumberSection.LoadNumberSectionDataRsp
import com.gardelia.korek.apis.models.loadOffers.LoadOffersDataReq
import com.gardelia.korek.apis.models.loadOffers.LoadOffersDataRsp
import com.gardelia.korek.apis.models.loans.apply.ApplyLoanReq
import com.gardelia.korek.apis.models.loans.auto_loan.AutoLoanReq
import com.gardelia.korek.apis.models.loans.details.GetLoansDetailsReq
import com.gardelia.korek.apis.models.loans.details.GetLoansDetailsRsp
import com.gardelia.korek.apis.models.main.initializationresponse.InitializationReq
import com.gardelia.korek.apis.models.main.initializationresponse.InitializationRsp
import com.gardelia.korek.apis.models.menu.feedback.feedback.SubmitFeedbackReq
import com.gardelia.korek.apis.models.menu.feedback.feedback.SubmitFeedbackRsp
import com.gardelia.korek.apis.models.menu.feedback.feedback_history.FeedbackHistoryRsp
import com.gardelia.korek.apis.models.menu.feedback.feedback_id.FeedbackIdReq
import com.gardelia.korek.apis.models.menu.feedback.feedback_id.FeedbackIdRsp
import com.gardelia.korek.apis.models.menu.load_data.MenuLoadDataRsp
import com.gardelia.korek.apis.models.menu.survey.current.SurveyCurrentReq
import com.gardelia.korek.apis.models.menu.survey.current.SurveyCurrentRsp
import com.gardelia.korek.apis.models.menu.survey.previous.SurveyPreviousReq
import com.gardelia.korek.apis.models.menu.survey.previous.SurveyPreviousRsp
import com.gardelia.korek.apis.models.menu.survey.submit.SurveySubmitReq
import com.gardelia.korek.apis.models.menu.survey.submit.SurveySubmitRsp
import com.gardelia.korek.apis.models.menuRsp.MenuRsp
import com.gardelia.korek.apis.models.nasswallet.WalletUrlReq
import com.gardelia.korek.apis.models.nasswallet.WalletUrlRsp
import com.gardelia.korek.apis.models.offers.app_offers.AppOfferRsp
import com.gardelia.korek.apis.models.offers.best_offers.BestOfferReq
import com.gardelia.korek.apis.models.offers.best_offers.BestOfferRsp
import com.gardelia.korek.apis.models.offers.buy.BuyOfferReq
import com.gardelia.korek.apis.models.offers.buy.BuyOfferRsp
import com.gardelia.korek.apis.models.offers.by_id.OfferByIdReq
import com.gardelia.korek.apis.models.offers.by_id.OfferByIdRsp
import com.gardelia.korek.apis.models.offers.fenvatix.FenvaTixReq
import com.gardelia.korek.apis.models.offers.fenvatix.FenvaTixRsp
import com.gardelia.korek.apis.models.offers.rate.RateOfferReq
import com.gardelia.korek.apis.models.offers.rate.RateOfferRsp
import com.gardelia.korek.apis.models.perk.rate.RatePerkReq
import com.gardelia.korek.apis.models.perk.rate.RatePerkRsp
import com.gardelia.korek.apis.models.perk.valide_qr_code.ValidatePerkQRCodeReq
import com.gardelia.korek.apis.models.perk.valide_qr_code.ValidatePerkQRCodeRsp
import com.gardelia.korek.apis.models.profile.get.GetProfileReq
import com.gardelia.korek.apis.models.profile.get.GetProfileResp
import com.gardelia.korek.apis.models.profile.load_data.LoadDataReq
import com.gardelia.korek.apis.models.profile.load_data.LoadDataResp
import com.gardelia.korek.apis.models.rewards.RewardsReq
import com.gardelia.korek.apis.models.rewards.RewardsRsp
import com.gardelia.korek.apis.models.searchForNumber.SearchForNumberReq
import com.gardelia.korek.apis.models.searchForNumber.SearchForNumberRsp
import com.gardelia.korek.apis.models.validity.ValidityListRsp
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * The whole API of the operator's server: the calls of ApiHelper and the rest, each a suspend POST
 * to a path from apiEndPoints that returns the Response, so the caller reads status and body.
 * Built by ApiServiceProvider.
 */
interface ApiService : ApiHelper {
    /**
     * Takes the sign-up model rather than an add-account model of its own, so a field added to
     * SignUpReq or SignUpResp is sent or read here as well.
     */
    @POST(apiEndPoints.ADD_NEW_ACCOUNT)
    suspend fun addNewAccount(@Body req: SignUpReq): Response<SignUpResp>

    /**
     * Reuses LoginReq and LoginResp; their fields must suit this path's request and reply too, not
     * only a plain login.
     */
    @POST(apiEndPoints.ADD_EXISTING_ACCOUNT)
    suspend fun addExistingAccount(@Body req: LoginReq): Response<LoginResp>

    /**
     * The only member here that uses AddProfileReq and AddProfileResp.
     */
    @POST(apiEndPoints.ADD_NEW_PROFILE)
    suspend fun addNewProfile(@Body req: AddProfileReq): Response<AddProfileResp>

    /**
     * Shares PinCodeVerificationReq with pincodeVerificationExisting but parses its reply as
     * PinCodeVerificationResp; the two differ only in path and reply type.
     */
    @POST(apiEndPoints.ADD_NEW_PINCODE_VERIFICATION)
    suspend fun pincodeAddNewVerification(@Body req: PinCodeVerificationReq): Response<PinCodeVerificationResp>

    /**
     * Same request and reply types as resendPincodeExisting; only the path tells the add-new flow
     * from the existing-account one.
     */
    @POST(apiEndPoints.ADD_NEW_RESEND_PINCODE)
    suspend fun resendAddNewPincode(@Body req: ResendPinCodeReq): Response<ResendPinCodeResp>

    /**
     * Its reply is parsed as GetProfileResp, the same type getProfile returns, not as a
     * verification result.
     */
    @POST(apiEndPoints.EXISTING_PINCODE_VERIFICATION)
    suspend fun pincodeVerificationExisting(@Body req: PinCodeVerificationReq): Response<GetProfileResp>

    /**
     * Counterpart of resendAddNewPincode, with identical types on a different path.
     */
    @POST(apiEndPoints.EXISTING_RESEND_PINCODE)
    suspend fun resendPincodeExisting(@Body req: ResendPinCodeReq): Response<ResendPinCodeResp>

    /**
     * Shares ForgetPasswordReq with forgetPasswordResendPincode, whose reply type differs from
     * this one.
     */
    @POST(apiEndPoints.FORGOT_PASSWORD_PINCODE)
    suspend fun forgetPasswordPincode(@Body req: ForgetPasswordReq): Response<ForgetPasswordPincodeResp>

    /**
     * ForgetPasswordPincodeVerifyResp is also the reply of forgetPasswordResendPincode, so this
     * model has to fit both replies.
     */
    @POST(apiEndPoints.FORGOT_PASSWORD_PINCODE_VERIFY)
    suspend fun forgetPasswordPincodeVerification(@Body req: ForgetPasswordPincodeVerifyReq): Response<ForgetPasswordPincodeVerifyResp>

    /**
     * Takes the same body as forgetPasswordPincode rather than a resend model, and its reply is
     * parsed with the verify response type.
     */
    @POST(apiEndPoints.FORGOT_PASSWORD_PINCODE_RESEND)
    suspend fun forgetPasswordResendPincode(@Body req: ForgetPasswordReq): Response<ForgetPasswordPincodeVerifyResp>

    /**
     * Replies with the shared StatuscodeResp; a change to that model affects every member that
     * returns it.
     */
    @POST(apiEndPoints.RESET_PASSWORD)
    suspend fun resetPassword(@Body req: ResetPasswordReq): Response<StatuscodeResp>

    /**
     * No parameters: Retrofit still issues a POST, with a zero-length body.
     */
    @POST(apiEndPoints.SKIP_LOGIN)
    suspend fun skipLogin(): Response<SkipLoginRsp>

    /**
     * Bodiless like skipLogin; nothing in this call's own arguments names the session it ends.
     */
    @POST(apiEndPoints.LOGOUT)
    suspend fun logout(): Response<LogoutResp>

    /**
     * LoadDataReq and LoadDataResp come from the profile.load_data package, separate from the
     * menu, games, perk and eSim load-data calls.
     */
    @POST(apiEndPoints.LOAD_DATA)
    suspend fun loadData(@Body req: LoadDataReq): Response<LoadDataResp>

    /**
     * Its reply type is shared with pincodeVerificationExisting.
     */
    @POST(apiEndPoints.GET_PROFILE)
    suspend fun getProfile(@Body req: GetProfileReq): Response<GetProfileResp>

    /**
     * Bodiless, and its reply is only the shared StatuscodeResp.
     */
    @POST(apiEndPoints.DEACTIVATE_ACCOUNT)
    suspend fun deactivateAccount(): Response<StatuscodeResp>

    /**
     * The request model lives in the account package, apart from the accounts package of the
     * linked-account calls.
     */
    @POST(apiEndPoints.UPDATE_BIOMETRIC_STATUS)
    suspend fun updateBiometricStatus(@Body req: UpdateBiometricStatusReq): Response<StatuscodeResp>

    /**
     * Bodiless; its reply model sits in the initBlueData package beside the loyalty init and
     * bundle models.
     */
    @POST(apiEndPoints.REFERRAL_CODE)
    suspend fun getReferralCode(): Response<ReferralCodeRsp>

    /**
     * Bodiless read of the devices list.
     */
    @POST(apiEndPoints.CONNECTED_DEVICES)
    suspend fun getConnectedDevices(): Response<ConnectedDevicesRsp>

    /**
     * Answers with LinkedAccounts itself, a model without the Rsp suffix used by the other
     * readers.
     */
    @POST(apiEndPoints.LINKED_ACCOUNTS)
    suspend fun getLinkedAccounts(): Response<LinkedAccounts>

    /**
     * SwitchAccountReq and SwitchAccountRsp share the accounts package with the linked-account
     * list and delete calls.
     */
    @POST(apiEndPoints.SWITCH_ACCOUNT)
    suspend fun switchAccount(@Body req: SwitchAccountReq): Response<SwitchAccountRsp>

    /**
     * Sends a DeleteLinkedAccountReq and gets back only the shared status reply, not an updated
     * list.
     */
    @POST(apiEndPoints.DELETE_LINKED_ACCOUNT)
    suspend fun deleteLinkedAccount(@Body req: DeleteLinkedAccountReq): Response<StatuscodeResp>

    /**
     * Its models come from the main.initializationresponse package, which also holds SocialLink.
     */
    @POST(apiEndPoints.INITIALIZATION)
    suspend fun initialization(@Body req: InitializationReq): Response<InitializationRsp>

    /**
     * The only member using the announcements hide models.
     */
    @POST(apiEndPoints.HIDE_ANNOUNCEMENTS)
    suspend fun hideAnnouncements(@Body req: HideAnnouncementsReq): Response<HideAnnouncementsRsp>

    /**
     * Bodiless; the reply type is AccountRsp from the accountRsp package.
     */
    @POST(apiEndPoints.ACCOUNT)
    suspend fun getAccount(): Response<AccountRsp>

    /**
     * Bodiless; the reply is the menu package's MenuLoadDataRsp.
     */
    @POST(apiEndPoints.MENU_LOAD_DATA)
    suspend fun menuLoadData(): Response<MenuLoadDataRsp>

    /**
     * Posts to the STORES path but parses the reply as MenuRsp, not a store-specific model.
     */
    @POST(apiEndPoints.STORES)
    suspend fun getStores(): Response<MenuRsp>

    /**
     * Takes a LoadOffersDataReq, unlike the bodiless loaders elsewhere in this interface.
     */
    @POST(apiEndPoints.LOAD_OFFERS_DATA)
    suspend fun loadOffersData(@Body req: LoadOffersDataReq): Response<LoadOffersDataRsp>

    /**
     * GetListOfOffersReq and its reply share the getListOfOffers package with GetActiveOffersRsp.
     */
    @POST(apiEndPoints.LIST_OF_OFFERS)
    suspend fun getListOfOffers(@Body req: GetListOfOffersReq): Response<GetListOfOffersRsp>

    /**
     * BestOfferReq and BestOfferRsp are used only here.
     */
    @POST(apiEndPoints.BEST_OFFERS)
    suspend fun getBestOffers(@Body req: BestOfferReq): Response<BestOfferRsp>

    /**
     * Bodiless read of the app offers.
     */
    @POST(apiEndPoints.APP_OFFERS)
    suspend fun getAppOffers(): Response<AppOfferRsp>

    /**
     * Bodiless; its reply model sits in the getListOfOffers package.
     */
    @POST(apiEndPoints.ACTIVE_OFFERS)
    suspend fun getActiveOffers(): Response<GetActiveOffersRsp>

    /**
     * Posts to the ACTIVE_VAS_OFFERS path; its reply model lives in the entertainment package
     * beside the VAS activation request.
     */
    @POST(apiEndPoints.ACTIVE_VAS_OFFERS)
    suspend fun getActiveNorroLor(): Response<GetActiveNorroLorRsp>

    /**
     * Regular offer lookup; VAS offers have their own lookup on a separate path with separate
     * types.
     */
    @POST(apiEndPoints.OFFER_BY_ID)
    suspend fun getOfferById(@Body req: OfferByIdReq): Response<OfferByIdRsp>

    /**
     * VAS counterpart of getOfferById, with its models in entertainment.by_id.
     */
    @POST(apiEndPoints.VAS_OFFER_BY_ID)
    suspend fun getVasOfferById(@Body req: VasOfferByIdReq): Response<VasOfferByIdRsp>

    /**
     * Replies with a BuyOfferRsp of its own, whereas activateVasOffer replies only with
     * StatuscodeResp.
     */
    @POST(apiEndPoints.BUY_OFFER)
    suspend fun buyOffer(@Body req: BuyOfferReq): Response<BuyOfferRsp>

    /**
     * Only the shared status reply comes back, no offer data.
     */
    @POST(apiEndPoints.ACTIVATE_VAS_OFFER)
    suspend fun activateVasOffer(@Body req: ActivateVasOfferReq): Response<StatuscodeResp>

    /**
     * Rating for regular offers; VAS offers and perks each have their own rate call and models.
     */
    @POST(apiEndPoints.RATE_OFFER)
    suspend fun rateOffer(@Body req: RateOfferReq): Response<RateOfferRsp>

    /**
     * VAS counterpart of rateOffer, with models in entertainment.rate.
     */
    @POST(apiEndPoints.RATE_VAS_OFFER)
    suspend fun rateVasOffer(@Body req: RateVasOfferReq): Response<RateVasOfferRsp>

    /**
     * SearchRequest is one of the few request models here without the Req suffix.
     */
    @POST(apiEndPoints.SEARCH_OFFERS)
    suspend fun searchOffers(@Body req: SearchRequest): Response<SearchRsp>

    /**
     * The FenvaTix models come from offers.fenvatix and are used only here.
     */
    @POST(apiEndPoints.FENVA_TIX)
    suspend fun fenvaTix(@Body req: FenvaTixReq): Response<FenvaTixRsp>

    /**
     * Applying for a loan returns only the shared status reply.
     */
    @POST(apiEndPoints.APPLY_LOAN)
    suspend fun applyLoan(@Body req: ApplyLoanReq): Response<StatuscodeResp>

    /**
     * Posts to the AUTO_LOAN path and, like applyLoan, gets only a status reply.
     */
    @POST(apiEndPoints.AUTO_LOAN)
    suspend fun switchAutoLoan(@Body req: AutoLoanReq): Response<StatuscodeResp>

    /**
     * GetLoansDetailsReq is a body, so the details depend on what the caller puts in it.
     */
    @POST(apiEndPoints.LOANS_DETAILS)
    suspend fun getLoansDetails(@Body req: GetLoansDetailsReq): Response<GetLoansDetailsRsp>

    /**
     * Same request and reply types as getBillPaymentUrl; only the path differs.
     */
    @POST(apiEndPoints.ADD_BALANCE_URL)
    suspend fun getAddBalanceUrl(@Body req: WalletUrlReq): Response<WalletUrlRsp>

    /**
     * See getAddBalanceUrl: identical types, different path.
     */
    @POST(apiEndPoints.BILL_PAYMENT_URL)
    suspend fun getBillPaymentUrl(@Body req: WalletUrlReq): Response<WalletUrlRsp>

    /**
     * Bodiless read of the bill history.
     */
    @POST(apiEndPoints.BILL_HISTORY)
    suspend fun getBillHistory(): Response<BillHistoryResponse>

    /**
     * Bodiless; the reply is ValidityListRsp from the validity package.
     */
    @POST(apiEndPoints.VALIDITY_LIST)
    suspend fun getValidityOptions(): Response<ValidityListRsp>

    /**
     * Bodiless read of the blocked numbers.
     */
    @POST(apiEndPoints.BLOCKED_LIST)
    suspend fun getBlockedList(): Response<BlockedNumbersRsp>

    /**
     * Search of numbers; its result feeds nothing else in this interface.
     */
    @POST(apiEndPoints.SEARCH_NUMBERS)
    suspend fun searchForNumbers(@Body req: SearchForNumberReq): Response<SearchForNumberRsp>

    /**
     * Buying a number replies only with StatuscodeResp.
     */
    @POST(apiEndPoints.BUY_NUMBER)
    suspend fun buyNumber(@Body req: BuyNumberReq): Response<StatuscodeResp>

    /**
     * Bodiless read of the number section data.
     */
    @POST(apiEndPoints.NUMBER_SECTION)
    suspend fun loadNumberSection(): Response<LoadNumberSectionDataRsp>

    /**
     * Takes InternationalQuavoVikReq and replies with InternationalQuavoVikRsp, both from
     * calls.international_calls_rates.
     */
    @POST(apiEndPoints.INTERNATIONAL_RATES)
    suspend fun getInternationalRates(@Body req: InternationalQuavoVikReq): Response<InternationalQuavoVikRsp>

    /**
     * Bodiless read of the app list.
     */
    @POST(apiEndPoints.APP_LIST)
    suspend fun getAppList(): Response<AppListRsp>

    /**
     * Posts to the LOYALTY_INIT path; the reply model is named LoyaltyIntitRsp.
     */
    @POST(apiEndPoints.LOYALTY_INIT)
    suspend fun initBlueData(): Response<LoyaltyIntitRsp>

    /**
     * BuyLoyaltyBundleReq sits in the initBlueData package with the init reply.
     */
    @POST(apiEndPoints.LOYALTY_BUY_BUNDLE)
    suspend fun buyLoyaltyBundle(@Body req: BuyLoyaltyBundleReq): Response<StatuscodeResp>

    /**
     * Bodiless, and the reply is only the shared status.
     */
    @POST(apiEndPoints.LOYALTY_EXTEND_VALIDITY)
    suspend fun extendLoyaltyValidity(): Response<StatuscodeResp>

    /**
     * The body is DestinationNumber, a model without the Req suffix.
     */
    @POST(apiEndPoints.LOYALTY_DESTINATION_NUMBER)
    suspend fun sendDestinationNumber(@Body req: DestinationNumber): Response<StatuscodeResp>

    /**
     * RedeemRewardsReq comes from the top-level models package, not the rewards package used by
     * getRewards.
     */
    @POST(apiEndPoints.REDEEM_REWARDS)
    suspend fun redeemRewards(@Body req: RedeemRewardsReq): Response<StatuscodeResp>

    /**
     * Unlike redeemRewards, this gets a model of its own back, RedeemVoucherRsp.
     */
    @POST(apiEndPoints.REDEEM_VOUCHER)
    suspend fun redeemVoucher(@Body req: RedeemVoucherReq): Response<RedeemVoucherRsp>

    /**
     * RewardsReq and RewardsRsp come from the rewards package.
     */
    @POST(apiEndPoints.REWARDS)
    suspend fun getRewards(@Body req: RewardsReq): Response<RewardsRsp>

    /**
     * Bodiless read of the points history.
     */
    @POST(apiEndPoints.HISTORY_POINTS)
    suspend fun getHistoryPoints(): Response<HistoryPointsRsp>

    /**
     * Bodiless read of the rewards history.
     */
    @POST(apiEndPoints.HISTORY_REWARDS)
    suspend fun getHistoryRewards(): Response<HistoryRewardsRsp>

    /**
     * Bodiless; LoadPerkDataRsp is in the top-level models package, not under perk.
     */
    @POST(apiEndPoints.PERK_LOAD_DATA)
    suspend fun loadPerkData(): Response<LoadPerkDataRsp>

    /**
     * Perk counterpart of rateOffer, with models in perk.rate.
     */
    @POST(apiEndPoints.RATE_PERK)
    suspend fun ratePerk(@Body req: RatePerkReq): Response<RatePerkRsp>

    /**
     * Its models come from the perk.valide_qr_code package.
     */
    @POST(apiEndPoints.PERK_VALIDATE_QR)
    suspend fun validatePerkQrCode(@Body req: ValidatePerkQRCodeReq): Response<ValidatePerkQRCodeRsp>

    /**
     * DrawListReq is a body, so the list depends on what the caller puts in it.
     */
    @POST(apiEndPoints.DRAW_LIST)
    suspend fun drawList(@Body req: DrawListReq): Response<DrawListRsp>

    /**
     * EnterDrawReq and EnterDrawRsp come from draw.enter.
     */
    @POST(apiEndPoints.DRAW_ENTER)
    suspend fun enterDraw(@Body req: EnterDrawReq): Response<EnterDrawRsp>

    /**
     * Bodiless loader for the games section.
     */
    @POST(apiEndPoints.GAMES_LOAD_DATA)
    suspend fun gamesLoadData(): Response<GamesLoadDataRsp>

    /**
     * Games list with a request body, unlike gamesLoadData.
     */
    @POST(apiEndPoints.GAMES_LIST)
    suspend fun gamesList(@Body req: GamesListReq): Response<GamesListRsp>

    /**
     * GameByIdReq and GameByIdRsp come from games.game_by_id.
     */
    @POST(apiEndPoints.GAME_BY_ID)
    suspend fun gameById(@Body req: GameByIdReq): Response<GameByIdRsp>

    /**
     * PlayGameReq and PlayGameRsp come from games.play_game.
     */
    @POST(apiEndPoints.PLAY_GAME)
    suspend fun playGame(@Body req: PlayGameReq): Response<PlayGameRsp>

    /**
     * Bodiless; nothing in the call picks what is spun.
     */
    @POST(apiEndPoints.SPIN_AND_WIN)
    suspend fun gamesSpinAndWin(): Response<GamesSpinAndWinRsp>

    /**
     * Bodiless loader; its reply model sits under esim.search.load_data.
     */
    @POST(apiEndPoints.ESIM_LOAD_DATA)
    suspend fun eSimLoadData(): Response<ESimLoadDataRsp>

    /**
     * The reply is parsed as ESimSearchRsp from esim.search.search.
     */
    @POST(apiEndPoints.ESIM_SEARCH)
    suspend fun eSimSearch(@Body req: ESimSearchReq): Response<ESimSearchRsp>

    /**
     * ESimSubmitReq and ESimSubmitRsp come from esim.submit.
     */
    @POST(apiEndPoints.ESIM_SUBMIT)
    suspend fun eSimSubmit(@Body req: ESimSubmitReq): Response<ESimSubmitRsp>

    /**
     * ESimActivateReq and ESimActivateRsp come from esim.activate.
     */
    @POST(apiEndPoints.ESIM_ACTIVATE)
    suspend fun eSimActivate(@Body req: ESimActivateReq): Response<ESimActivateRsp>

    /**
     * Bodiless read of the eSim history.
     */
    @POST(apiEndPoints.ESIM_HISTORY)
    suspend fun eSimHistory(): Response<ESimHistoryRsp>

    /**
     * First of three PayMe calls whose models sit under esim.pay_me.
     */
    @POST(apiEndPoints.PAYME_NUMBER)
    suspend fun payMeNumber(@Body req: ESimPayMeNumberReq): Response<ESimPayMeNumberRsp>

    /**
     * Pincode verify for PayMe, separate from the account pincode paths above.
     */
    @POST(apiEndPoints.PAYME_PINCODE_VERIFY)
    suspend fun payMePincodeVerify(@Body req: ESimPayMePincodeVerifyReq): Response<ESimPayMePincodeVerifyRsp>

    /**
     * PayMe pincode resend, with its own models rather than ResendPinCodeReq.
     */
    @POST(apiEndPoints.PAYME_PINCODE_RESEND)
    suspend fun payMePincodeResend(@Body req: ESimPayMePincodeResendReq): Response<ESimPayMePincodeResendRsp>

    /**
     * Scratch-card payment, with models in esim.scratch_card.
     */
    @POST(apiEndPoints.ESIM_PAY_SCRATCH_CARD)
    suspend fun payScratchCard(@Body req: ESimPayScratchCardReq): Response<ESimPayScratchCardRsp>

    /**
     * Its request and reply come from esim.nasswallet; checkNassWalletStatus uses a sibling
     * package.
     */
    @POST(apiEndPoints.ESIM_PAY_NASS_WALLET)
    suspend fun payNassWallet(@Body req: ESimPayNassWalletReq): Response<ESimPayNassWalletRsp>

    /**
     * Status check with models in esim.nasswallet.check.
     */
    @POST(apiEndPoints.ESIM_NASS_WALLET_STATUS)
    suspend fun checkNassWalletStatus(@Body req: ESimCheckNassWalletStatusReq): Response<ESimCheckNassWalletStatusRsp>

    /**
     * Payment from balance, with models in esim.pay_balance.
     */
    @POST(apiEndPoints.ESIM_PAY_BALANCE)
    suspend fun payWithBalance(@Body req: PayWithBalanceReq): Response<PayWithBalanceRsp>

    /**
     * SubmitFeedbackReq and SubmitFeedbackRsp come from menu.feedback.feedback.
     */
    @POST(apiEndPoints.SUBMIT_FEEDBACK)
    suspend fun submitFeedback(@Body req: SubmitFeedbackReq): Response<SubmitFeedbackRsp>

    /**
     * Bodiless read of the feedback history.
     */
    @POST(apiEndPoints.FEEDBACK_HISTORY)
    suspend fun feedbackHistory(): Response<FeedbackHistoryRsp>

    /**
     * FeedbackIdReq selects one feedback entry; the models are in menu.feedback.feedback_id.
     */
    @POST(apiEndPoints.FEEDBACK_BY_ID)
    suspend fun feedbackById(@Body req: FeedbackIdReq): Response<FeedbackIdRsp>

    @Multipart
    @POST(apiEndPoints.UPLOAD_FEEDBACK_ATTACHMENT)
    suspend fun uploadFeedbackAttachment(@Part file: MultipartBody.Part): Response<UploadFeedbackAttachmentRsp>

    /**
     * SurveyCurrentReq and SurveyCurrentRsp come from menu.survey.current.
     */
    @POST(apiEndPoints.SURVEY_CURRENT)
    suspend fun surveyCurrent(@Body req: SurveyCurrentReq): Response<SurveyCurrentRsp>

    /**
     * SurveyPreviousReq and SurveyPreviousRsp come from menu.survey.previous.
     */
    @POST(apiEndPoints.SURVEY_PREVIOUS)
    suspend fun surveyPrevious(@Body req: SurveyPreviousReq): Response<SurveyPreviousRsp>

    /**
     * SurveySubmitReq and SurveySubmitRsp come from menu.survey.submit.
     */
    @POST(apiEndPoints.SURVEY_SUBMIT)
    suspend fun surveySubmit(@Body req: SurveySubmitReq): Response<SurveySubmitRsp>
}
