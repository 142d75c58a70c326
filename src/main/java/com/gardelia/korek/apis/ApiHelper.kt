/*
 * Declares the app's HTTP calls as a Retrofit service: each method is a suspend function that
 * POSTs one request object to a path from apiEndPoints and yields a retrofit2.Response wrapping a
 * typed reply model. Retrofit builds the implementation at runtime from the annotations, so the
 * interface holds no state and its methods can be called in any order. Every call but the profile
 * picture upload sends its request object as the body; the upload sends multipart parts instead.
 * Callers tell outcomes apart by reading isSuccessful, body() or errorBody() on the returned
 * Response.
 */
package com.gardelia.korek.apis

import com.gardelia.korek.apis.models.AddProfileReq
import com.gardelia.korek.apis.models.AddProfileResp
import com.gardelia.korek.apis.models.ChangePassReq
import com.gardelia.korek.apis.models.ChangePassResp
import com.gardelia.korek.apis.models.CreditTransferReq
import com.gardelia.korek.apis.models.CreditTransferResp
import com.gardelia.korek.apis.models.DeclarationReq
import com.gardelia.korek.apis.models.DeclarationResp
import com.gardelia.korek.apis.models.ForgetPasswordReq
import com.gardelia.korek.apis.models.ForgetPasswordResp
import com.gardelia.korek.apis.models.LoginReq
import com.gardelia.korek.apis.models.LoginResp
import com.gardelia.korek.apis.models.NotificationRead
import com.gardelia.korek.apis.models.PinCodeVerificationReq
import com.gardelia.korek.apis.models.PinCodeVerificationResp
import com.gardelia.korek.apis.models.RechargePostpaidWalletReq
import com.gardelia.korek.apis.models.RechargePostpaidWalletRsp
import com.gardelia.korek.apis.models.RechargeScratchCardReq
import com.gardelia.korek.apis.models.ResendPinCodeReq
import com.gardelia.korek.apis.models.ResendPinCodeResp
import com.gardelia.korek.apis.models.SendGiftReq
import com.gardelia.korek.apis.models.SignUpReq
import com.gardelia.korek.apis.models.SignUpResp
import com.gardelia.korek.apis.models.StatuscodeResp
import com.gardelia.korek.apis.models.StopRenewalReq
import com.gardelia.korek.apis.models.ToggleNotificationReq
import com.gardelia.korek.apis.models.ToggleNotificationResp
import com.gardelia.korek.apis.models.UpdateLanguageReq
import com.gardelia.korek.apis.models.UpdateLanguageResp
import com.gardelia.korek.apis.models.UpdateProfileReq
import com.gardelia.korek.apis.models.UpdateProfileResp
import com.gardelia.korek.apis.models.account.RechargePrepaidWalletRsp
import com.gardelia.korek.apis.models.billHistory.BillHistoryRequest
import com.gardelia.korek.apis.models.block.BlockReq
import com.gardelia.korek.apis.models.file.upload_profile_picture.UploadImageRsp
import com.gardelia.korek.apis.models.listOfBills.DownloadBillReq
import com.gardelia.korek.apis.models.listOfBills.DownloadBillRsp
import com.gardelia.korek.apis.models.menuDetails.MenuDetailsReq
import com.gardelia.korek.apis.models.menuDetails.MenuDetailsRsp
import com.gardelia.korek.apis.models.newsRsp.GetNewsReq
import com.gardelia.korek.apis.models.newsRsp.GetNewsRsp
import com.gardelia.korek.apis.models.notifications.NotificationReq
import com.gardelia.korek.apis.models.notifications.NotificationRsp
import com.gardelia.korek.apis.models.ixmerix.IxmeRixRsp
import com.gardelia.korek.apis.models.perk.list.GetPerkReq
import com.gardelia.korek.apis.models.perk.list.GetPerkRsp
import com.gardelia.korek.apis.models.prepaidHistory.PrepaidRechargeHistoryRsp
import com.gardelia.korek.apis.models.rechargecard.RechargePrepaidWalletReq
import com.gardelia.korek.apis.models.validity.AddValidityReq

import okhttp3.MultipartBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * Because every return type is Response<T>, a non-2xx status comes back as a Response whose body()
 * is null rather than as an exception; only transport failures such as a lost connection throw, so
 * callers need both a status check and a try/catch.
 */
interface ApiHelper {
    /**
     * Annotation arguments must be compile-time constants, so each apiEndPoints entry used here
     * has to be a constant value; the path is resolved against the base URL of the Retrofit
     * instance.
     */
    @POST(apiEndPoints.LOGIN)
    suspend fun loginProfile(
        @Body loginReq: LoginReq
    ): Response<LoginResp>

    @POST(apiEndPoints.SIGN_UP)
    suspend fun signUp(
        @Body signUpReq: SignUpReq
    ): Response<SignUpResp>

    @POST(apiEndPoints.FORGOT_PASSWORD)
    suspend fun forgetPassword(
        @Body forgetPasswordReq: ForgetPasswordReq
    ): Response<ForgetPasswordResp>

    @POST(apiEndPoints.PINCODE_VERIFICATION)
    suspend fun pincodeVerification(
        @Body pinCodeVerificationReq: PinCodeVerificationReq
    ): Response<PinCodeVerificationResp>

    @POST(apiEndPoints.RESEND_PINCODE)
    suspend fun resendPincode(
        @Body resendPincodeReq: ResendPinCodeReq
    ): Response<ResendPinCodeResp>

    @POST(apiEndPoints.NOTIFICATIONS)
    suspend fun notifications(
        @Body notificationReq: NotificationReq
    ): Response<NotificationRsp>

    @POST(apiEndPoints.ProfileUpdation)
    suspend fun updateProfile(
        @Body updateProfileReq: UpdateProfileReq
    ): Response<UpdateProfileResp>

    @POST(apiEndPoints.ProfileCreation)
    suspend fun addProfile(
        @Body addProfileReq: AddProfileReq
    ): Response<AddProfileResp>

    @POST(apiEndPoints.CreditTransfer)
    suspend fun creditTransfer(
        @Body creditTransferReq: CreditTransferReq
    ): Response<CreditTransferResp>

    @POST(apiEndPoints.CHANGE_PASSWORD)
    suspend fun changePass(
        @Body changePassReq: ChangePassReq
    ): Response<ChangePassResp>

    /**
     * sendGift is one of seven calls whose reply is the shared StatuscodeResp, so those replies
     * are parsed into the same model and are told apart only by which method was called.
     */
    @POST(apiEndPoints.SEND_GIFT)
    suspend fun sendGift(
        @Body sendGiftReq: SendGiftReq
    ): Response<StatuscodeResp>


    @POST(apiEndPoints.ADD_VALIDITY)
    suspend fun addValidity(
        @Body addValidityReq: AddValidityReq
    ): Response<StatuscodeResp>

    @POST(apiEndPoints.Declaration)
    suspend fun declaration(
        @Body declarationReq: DeclarationReq
    ): Response<DeclarationResp>

    /**
     * unblock and block send the same BlockReq body, and only the endpoint path decides which
     * action happens, so swapping the two annotations would invert the action without any type
     * error.
     */
    @POST(apiEndPoints.UnBlock_Number)
    suspend fun unblock(
        @Body blockReq: BlockReq
    ): Response<StatuscodeResp>

    @POST(apiEndPoints.Block_Number)
    suspend fun block(
        @Body blockReq: BlockReq
    ): Response<StatuscodeResp>

    @POST(apiEndPoints.STOP_RENEWAL)
    suspend fun stopRenewal(
        @Body stopRenewalReq: StopRenewalReq
    ): Response<StatuscodeResp>

    @POST(apiEndPoints.GetMenuDetails)
    suspend fun getMenuDetails(
        @Body menuDetailsReq: MenuDetailsReq
    ): Response<MenuDetailsRsp>

    @POST(apiEndPoints.GetPerkList)
    suspend fun getPerkList(
        @Body perkReq: GetPerkReq
    ): Response<GetPerkRsp>
    /**
     * getPrePaidRechargeHistory and getIxmeRix take the same BillHistoryRequest, so one request
     * object can serve both, while their replies are parsed into different models.
     */
    @POST(apiEndPoints.GetPrePaidRechargeHistory)
    suspend fun getPrePaidRechargeHistory(
        @Body billHistoryRequest: BillHistoryRequest
    ): Response<PrepaidRechargeHistoryRsp>

    @POST(apiEndPoints.DownloadBill)
    suspend fun downloadBill(
        @Body downloadBillReq: DownloadBillReq
    ): Response<DownloadBillRsp>

    @POST(apiEndPoints.GetIxmeRix)
    suspend fun getIxmeRix(
        @Body billHistoryRequest: BillHistoryRequest
    ): Response<IxmeRixRsp>
    @POST(apiEndPoints.RechargeScratchCard)
    suspend fun rechargeScratchCard(
        @Body rechargeScratchCardReq: RechargeScratchCardReq
    ): Response<StatuscodeResp>

    /**
     * Retrofit ignores the parameter's name; only its RechargePrepaidWalletReq type, through the
     * converter, shapes the body sent.
     */
    @POST(apiEndPoints.RechargePrepaidWallet)
    suspend fun rechargePrepaidWallet(
        @Body rechargePrepaidWalletRsp: RechargePrepaidWalletReq
    ): Response<RechargePrepaidWalletRsp>

    @POST(apiEndPoints.RechargePostpaidWallet)
    suspend fun rechargePostpaidWallet(
        @Body rechargePostpaidWallet: RechargePostpaidWalletReq
    ): Response<RechargePostpaidWalletRsp>

    @POST(apiEndPoints.UPDATE_LANGUAGE)
    suspend fun updateLanguage(
        @Body updateLanguageReq: UpdateLanguageReq
    ): Response<UpdateLanguageResp>

    @POST(apiEndPoints.TOGGLE_NOTIFICATION)
    suspend fun toggleNotification(
        @Body toggleNotificationReq: ToggleNotificationReq
    ): Response<ToggleNotificationResp>

    @POST(apiEndPoints.MARK_NOTIFICATION_AS_READ)
    suspend fun markNotificationAsRead(
        @Body notificationRead: NotificationRead
    ): Response<StatuscodeResp>

    @POST(apiEndPoints.NEWS)
    suspend fun getAllNews(
        @Body getNewsReq: GetNewsReq
    ): Response<GetNewsRsp>

    @Multipart
    @POST(apiEndPoints.UPLOAD_PROFILE_PICTURE)
    suspend fun uploadProfilePicture(
        @Part file: List<MultipartBody.Part>
    ): Response<UploadImageRsp>

}
