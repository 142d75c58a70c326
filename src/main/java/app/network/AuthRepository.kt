/*
 * Sends login, registration, pincode, password and profile requests to the backend through either
 * ApiServiceProvider.apiService or the injected apiHelper, then records successful outcomes in
 * shared preferences, AppUtils storage or the notification table. Most suspend methods follow one
 * path: prepare the request (often hashing password fields in place), call the API, pass the
 * response and its body status code to mapResponseDefault, and run side effects only on
 * Result.Success. The pincode methods share the pref_next_pincode_duration preference, an absolute
 * deadline in milliseconds. Sign-up and verification calls set it, and the resend calls refuse to
 * reach the server before it passes.
 */
package app.network

import com.gardelia.korek.R
import com.gardelia.korek.apis.models.AddProfileReq
import com.gardelia.korek.apis.models.ChangePassReq
import com.gardelia.korek.apis.models.DeclarationReq
import com.gardelia.korek.apis.models.ForgetPasswordPincodeVerifyReq
import com.gardelia.korek.apis.models.ForgetPasswordReq
import com.gardelia.korek.apis.models.LoginReq
import com.gardelia.korek.apis.models.LoginResp
import com.gardelia.korek.apis.models.PinCodeVerificationReq
import com.gardelia.korek.apis.models.Profile
import com.gardelia.korek.apis.models.ResendPinCodeReq
import com.gardelia.korek.apis.models.ResetPasswordReq
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.base.BaseViewModel
import kotlinx.coroutines.flow.first
import com.gardelia.korek.apis.models.SignUpReq
import com.gardelia.korek.apis.models.SignUpResp
import com.gardelia.korek.apis.models.AddProfileResp
import com.gardelia.korek.apis.models.ChangePassResp
import com.gardelia.korek.apis.models.DeclarationResp
import com.gardelia.korek.apis.models.ForgetPasswordPincodeResp
import com.gardelia.korek.apis.models.ForgetPasswordPincodeVerifyResp
import com.gardelia.korek.apis.models.PinCodeVerificationResp
import com.gardelia.korek.apis.models.ResendPinCodeResp
import com.gardelia.korek.apis.models.SkipLoginRsp
import com.gardelia.korek.apis.models.StatuscodeResp
import com.gardelia.korek.apis.models.UpdateProfileReq
import com.gardelia.korek.apis.models.UpdateProfileResp
import com.gardelia.korek.apis.models.profile.get.GetProfileReq
import com.gardelia.korek.apis.models.profile.get.GetProfileResp
import com.gardelia.korek.apis.models.profile.load_data.LoadDataReq
import com.google.gson.Gson
import app.analytics.ApiServiceProvider
import com.gardelia.korek.MyKorekApplication.Companion.appContext as getApplicationContext
import app.database.dao.AdsDaoImpl
import app.database.dao.GenderDao
import app.database.dao.LocationDao
import app.database.dao.NotificationDao
import app.database.dao.SimLanguagesDao
import app.device.ApiHelperImpl
import app.json.TextUtils2
import app.linkedaccounts.PageType
import app.linkedaccounts.UserType
import app.prefs.PrefsMigration.setupPrefsRef
import app.support.AppUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Data layer for authentication. Wraps API calls + side effects (user pref updates).
 */
class AuthRepository constructor(
    private val apiHelper: ApiHelperImpl,
    val locationDao: LocationDao,
    private val notificationDao: NotificationDao,
    val genderDao: GenderDao,
    private val adsDao: AdsDaoImpl,
    val simLanguagesDao: SimLanguagesDao
) : ResponseMapper() {

    // ========== Login flows ==========

    suspend fun login(req: LoginReq): Result<LoginResp> {
        // A null or empty username fails at once with the localized wrong-credentials message, so
        // no request is sent and the password is not hashed.
        if (req.username.isNullOrEmpty()) {
            return Result.Failure(Throwable(getApplicationContext().getString(R.string.wrong_username_or_password)))
        }
        // The hash overwrites the field of the caller's request, so passing the same LoginReq
        // again would hash an already hashed value.
        req.password = TextUtils2.sha256Salted(req.password)
        val response = ApiServiceProvider.apiService.addExistingAccount(req)
        return mapResponseDefault(response, response.body()?.statusCode)
    }

    /**
     * Behaves exactly like login, including the empty-username check and the in-place hashing.
     */
    suspend fun loginExistingAccount(req: LoginReq) = login(req)

    // ========== Registration flows ==========

    suspend fun registerNewAccount(req: SignUpReq): Result<SignUpResp> {
        val response = apiHelper.addNewAccount(req)
        // Only a Result.Success leads to the deadline being stored; any other result leaves
        // preferences untouched.
        val result = mapResponseDefault(response, response.body()?.statusCode)
        if (result is Result.Success) {
            // Stores an absolute deadline, treating nextResendDuration as seconds: a value of 60
            // at a clock of 1,000,000 ms gives 1,060,000. The 1000L literal makes the product a
            // Long.
            setupPrefsRef.edit()
                .putLong(
                    "com.gardelia.korek.pref_next_pincode_duration",
                    System.currentTimeMillis() + result.value.nextResendDuration * 1000L
                )
                .apply()
        }
        return result
    }

    suspend fun signUp(req: SignUpReq): Result<SignUpResp> {
        val response = apiHelper.signUp(req)
        val result = mapResponseDefault(response, response.body()?.statusCode)
        if (result is Result.Success) {
            // Records that registration has reached the pincode step, together with the returned
            // uid and the number from the request.
            AppUtils.saveRegistrationState(PageType.ENTERPINCODE)
            AppUtils.saveRegId(result.value.uid)
            AppUtils.saveRegNumber(req.msisdn)
            // Same deadline as in registerNewAccount; the resend methods check it before sending.
            setupPrefsRef.edit()
                .putLong(
                    "com.gardelia.korek.pref_next_pincode_duration",
                    System.currentTimeMillis() + result.value.nextResendDuration * 1000L
                )
                .apply()
        }
        return result
    }

    suspend fun addNewProfile(req: AddProfileReq): Result<AddProfileResp> {
        // Null passwords stay null, and non-null ones are replaced by their salted hash in the
        // caller's request.
        req.password = req.password?.let { TextUtils2.sha256Salted(it) }
        req.confirmPassword = req.confirmPassword?.let { TextUtils2.sha256Salted(it) }
        val response = ApiServiceProvider.apiService.addNewProfile(req)
        val result = mapResponseDefault(response, response.body()?.statusCode)
        if (result is Result.Success) {
            // The code and uid come from the response and the personal fields from the request;
            // the remaining fields are filled with empty strings.
            val myProfile = Profile(
                result.value.userProfileCode,
                "",
                result.value.uid,
                req.firstName,
                req.lastName,
                req.dateOfBirth,
                req.email,
                req.genderId,
                "",
                req.number,
                "",
                "",
                "",
                req.idLocation
            )
            val gson = Gson()
            // The profile is written as Gson JSON under pref_my_profile_key, not through
            // AppUtils.saveProfile as addProfile does.
            setupPrefsRef.edit().putString("com.gardelia.korek.pref_my_profile_key", gson.toJson(myProfile)).apply()
        }
        return result
    }

    suspend fun addProfile(req: AddProfileReq): Result<AddProfileResp> {
        req.password = req.password?.let { TextUtils2.sha256Salted(it) }
        req.confirmPassword = req.confirmPassword?.let { TextUtils2.sha256Salted(it) }
        val response = apiHelper.addProfile(req)
        val result = mapResponseDefault(response, response.body()?.statusCode)
        if (result is Result.Success) {
            // Unlike addNewProfile, the number comes from the pref_reg_number preference rather
            // than the request; getString returns the "" default when that key is absent.
            val fullProfile = Profile(
                result.value.userProfileCode,
                "",
                result.value.uid,
                req.firstName,
                req.lastName,
                req.dateOfBirth,
                req.email,
                req.genderId,
                "",
                setupPrefsRef.getString("com.gardelia.korek.pref_reg_number", "")!!,
                "",
                "",
                "",
                req.idLocation
            )
            AppUtils.saveProfile(fullProfile)
            // A newly added profile starts with an empty notification table, a zero
            // last-notification date and a zero unread count.
            notificationDao.deleteAll()
            setupPrefsRef.edit().putLong("com.gardelia.korek.pref_key_last_notif_date", 0L).apply()
            setupPrefsRef.edit().putInt("com.gardelia.korek.pref_key_new_notifications", 0).apply()
        }
        return result
    }

    suspend fun requestForgetPasswordPincode(req: ForgetPasswordReq): Result<ForgetPasswordPincodeResp> {
        val response = ApiServiceProvider.apiService.forgetPasswordPincode(req)
        val result = mapResponseDefault(response, response.body()?.statusCode)
        if (result is Result.Success) {
            // The user id is saved only when the answer carries one; a null idUser leaves the
            // stored value as it was.
            result.value.idUser?.let { AppUtils.saveUserId(it) }
        }
        return result
    }

    suspend fun verifyForgetPasswordPincode(req: ForgetPasswordPincodeVerifyReq): Result<ForgetPasswordPincodeVerifyResp> {
        val response = ApiServiceProvider.apiService.forgetPasswordPincodeVerification(req)
        // Verification stores nothing; the caller gets only the mapped result.
        return mapResponseDefault(response, response.body()?.statusCode)
    }

    suspend fun resendForgetPasswordPincode(req: ForgetPasswordReq): Result<ForgetPasswordPincodeVerifyResp> {
        // Unlike the other resend methods, this one neither checks nor updates the pincode
        // deadline.
        val response = ApiServiceProvider.apiService.forgetPasswordResendPincode(req)
        return mapResponseDefault(response, response.body()?.statusCode)
    }

    suspend fun loginProfile(req: LoginReq): Result<LoginResp> {
        // Applies the same empty-username guard and in-place hashing as login, but sends the
        // request through apiHelper.
        if (req.username.isNullOrEmpty()) {
            return Result.Failure(Throwable(getApplicationContext().getString(R.string.wrong_username_or_password)))
        }
        req.password = TextUtils2.sha256Salted(req.password)
        val response = apiHelper.loginProfile(req)
        val result = mapResponseDefault(response, response.body()?.statusCode)
        if (result is Result.Success) {
            // The login page calls this from the main thread, where the database may not be used.
            withContext(Dispatchers.IO) { notificationDao.deleteAll() }
            // Notification state is reset as in addProfile, so the logged-in profile starts with
            // no earlier notifications and a zero unread count.
            setupPrefsRef.edit().putLong("com.gardelia.korek.pref_key_last_notif_date", 0L).apply()
            setupPrefsRef.edit().putInt("com.gardelia.korek.pref_key_new_notifications", 0).apply()
            // Records the session as a subscriber, whereas skipLogin writes the guest type value 1
            // straight into preferences.
            AppUtils.saveUserType(UserType.SUBSCRIBER)
            // When the answer has no profile, the saved user code and the registration password
            // preference stay as they were. A null userCode is saved as an empty string.
            result.value.profile?.let { profile ->
                AppUtils.saveUserProfileCode(profile.userCode ?: "")
                setupPrefsRef.edit().putString("com.gardelia.korek.pref_registration_password_key", "").apply()
            }
        }
        return result
    }

    // ========== Pincode flows ==========

    suspend fun verifyExistingPincode(req: PinCodeVerificationReq): Result<GetProfileResp> {
        // Pincode check for an existing account; the answer is a GetProfileResp and nothing is
        // stored.
        val response = ApiServiceProvider.apiService.pincodeVerificationExisting(req)
        return mapResponseDefault(response, response.body()?.statusCode)
    }

    suspend fun verifyPincode(req: PinCodeVerificationReq): Result<PinCodeVerificationResp> {
        val response = apiHelper.pincodeVerification(req)
        val result = mapResponseDefault(response, response.body()?.statusCode)
        if (result is Result.Success) {
            // Renews the resend deadline after a successful check; toLong() before multiplying
            // keeps the product in Long range.
            setupPrefsRef.edit()
                .putLong(
                    "com.gardelia.korek.pref_next_pincode_duration",
                    System.currentTimeMillis() + result.value.nextResendDuration.toLong() * 1000
                )
                .apply()
        }
        return result
    }

    suspend fun verifyAddNewPincode(req: PinCodeVerificationReq): Result<PinCodeVerificationResp> {
        // Same flow as verifyPincode, but against the add-new verification endpoint.
        val response = ApiServiceProvider.apiService.pincodeAddNewVerification(req)
        val result = mapResponseDefault(response, response.body()?.statusCode)
        if (result is Result.Success) {
            setupPrefsRef.edit()
                .putLong(
                    "com.gardelia.korek.pref_next_pincode_duration",
                    System.currentTimeMillis() + result.value.nextResendDuration.toLong() * 1000
                )
                .apply()
        }
        return result
    }

    suspend fun resendPincode(req: ResendPinCodeReq): Result<ResendPinCodeResp> {
        // Resend guard: while the stored deadline lies ahead, the call fails locally with a
        // message-less Throwable and sends nothing. For example, with a deadline of 1,060,000 a
        // call at 1,030,000 fails, while one at 1,070,000 goes out. The default is the current
        // time, for when no deadline was stored.
        if (System.currentTimeMillis() < setupPrefsRef.getLong(
                "com.gardelia.korek.pref_next_pincode_duration",
                System.currentTimeMillis()
            )
        ) {
            return Result.Failure(Throwable())
        }
        val response = apiHelper.resendPincode(req)
        val result = mapResponseDefault(response, response.body()?.statusCode)
        if (result is Result.Success) {
            // A successful resend moves the deadline forward by the newly returned
            // nextResendDuration.
            setupPrefsRef.edit()
                .putLong(
                    "com.gardelia.korek.pref_next_pincode_duration",
                    System.currentTimeMillis() + result.value.nextResendDuration * 1000L
                )
                .apply()
        }
        return result
    }

    suspend fun resendAddNewPincode(req: ResendPinCodeReq): Result<ResendPinCodeResp> {
        // Shares the guard and preference key with resendPincode, so a wait started by any of the
        // three resend methods also blocks the other two.
        if (System.currentTimeMillis() < setupPrefsRef.getLong(
                "com.gardelia.korek.pref_next_pincode_duration",
                System.currentTimeMillis()
            )
        ) {
            return Result.Failure(Throwable())
        }
        val response = ApiServiceProvider.apiService.resendAddNewPincode(req)
        val result = mapResponseDefault(response, response.body()?.statusCode)
        if (result is Result.Success) {
            setupPrefsRef.edit()
                .putLong(
                    "com.gardelia.korek.pref_next_pincode_duration",
                    System.currentTimeMillis() + result.value.nextResendDuration * 1000L
                )
                .apply()
        }
        return result
    }

    suspend fun resendExistingPincode(req: ResendPinCodeReq): Result<ResendPinCodeResp> {
        // Same guard as the other resends, here for the existing-account endpoint.
        if (System.currentTimeMillis() < setupPrefsRef.getLong(
                "com.gardelia.korek.pref_next_pincode_duration",
                System.currentTimeMillis()
            )
        ) {
            return Result.Failure(Throwable())
        }
        val response = ApiServiceProvider.apiService.resendPincodeExisting(req)
        val result = mapResponseDefault(response, response.body()?.statusCode)
        if (result is Result.Success) {
            setupPrefsRef.edit()
                .putLong(
                    "com.gardelia.korek.pref_next_pincode_duration",
                    System.currentTimeMillis() + result.value.nextResendDuration * 1000L
                )
                .apply()
        }
        return result
    }

    // ========== Other auth operations ==========

    suspend fun changePassword(req: ChangePassReq): Result<ChangePassResp> {
        // The plain new password is captured before hashing, because on success the unhashed value
        // is what gets saved to preferences.
        val newPassword = req.newPassword
        // Each of the three fields is hashed in place; null fields stay null.
        req.oldPassword = req.oldPassword?.let { TextUtils2.sha256Salted(it) }
        req.newPassword = req.newPassword?.let { TextUtils2.sha256Salted(it) }
        req.confirmedNewPassword = req.confirmedNewPassword?.let { TextUtils2.sha256Salted(it) }
        val response = apiHelper.changePass(req)
        val result = mapResponseDefault(response, response.body()?.statusCode)
        // Both success and a non-null new password are required; otherwise the stored password
        // stays unchanged.
        if (result is Result.Success && newPassword != null) {
            setupPrefsRef.edit()
                .putString("com.gardelia.korek.pref_user_password_key", newPassword)
                .apply()
        }
        return result
    }

    suspend fun submitDeclaration(req: DeclarationReq): Result<DeclarationResp> {
        // The push token is read from preferences, with a built-in fallback string when the key
        // has never been written.
        req.gcmToken = setupPrefsRef.getString(
            "com.gardelia.korek.pref_user_push_key",
            "UAdoKwRd528k6IYEOy4im5oBh398X_xLWfOetPtQxxs_HIKYP0ujLCjAEK8TUikQYzIR2iHLaMhQn3BSkHW6mXrJD4PuNs4NE18ayvrlG4Sn"
        )
        val response = apiHelper.declaration(req)
        val result = mapResponseDefault(response, response.body()?.statusCode)
        // The device id from the answer, did, is kept under pref_deviceid_key for later use.
        if (result is Result.Success) {
            setupPrefsRef.edit()
                .putString("com.gardelia.korek.pref_deviceid_key", result.value.did)
                .apply()
        }
        return result
    }

    suspend fun resetPassword(req: ResetPasswordReq): Result<StatuscodeResp> {
        // The request is copied with the hashed password; the caller's instance stays unchanged
        val hashedReq = req.copy(TextUtils2.sha256Salted(req.password))
        val response = ApiServiceProvider.apiService.resetPassword(hashedReq)
        return mapResponseDefault(response, response.body()?.statusCode)
    }

    suspend fun skipLogin(): Result<SkipLoginRsp> {
        val response = ApiServiceProvider.apiService.skipLogin()
        val result = mapResponseDefault(response, response.body()?.statusCode)
        if (result is Result.Success) {
            // Marks the user as a guest
            setupPrefsRef.edit().putInt("com.gardelia.korek.pref_user_type_key", 1).apply()
            // The guest id is read from the raw body again. A null or empty idGuest makes
            // return@let skip the save, leaving any earlier guest id in place.
            response.body()?.let { data ->
                AppUtils.saveGuestId(
                    data.idGuest?.takeIf { it.isNotEmpty() } ?: return@let
                )
            }
        }
        return result
    }

    /**
     * Builds a cold flow: nothing is requested until it is collected. The work is done by the
     * two-argument fetchProfile overload, which receives this flow's collector to emit into.
     */
    fun fetchProfile(request: GetProfileReq): Flow<Result<*>> = flow { fetchProfile(request, this) }

    /** Loads and stores the profile as fetchProfile does; gives the status of the answer. */
    suspend fun getProfile(): StatusCode = when (val result = fetchProfile(GetProfileReq()).first()) {
        is Result.Success -> (result.value as GetProfileResp).statusCode ?: StatusCode(0)
        is Result.Caching -> (result.value as GetProfileResp).statusCode ?: StatusCode(0)
        is Result.ServerFailure -> result.statusCode
        is Result.Failure -> BaseViewModel.toStatusCode(result, "getProfile")
    }

    /**
     * Creates a LoadDataSyncCoroutine with this repository and the request, then invokes it at
     * once; the return type is whatever that invocation yields.
     */
    fun loadData(request: LoadDataReq) = LoadDataSyncCoroutine(this, request)()

    /**
     * Alias of loadData with identical behaviour.
     */
    fun loadDataSyncCoroutine(request: LoadDataReq) = loadData(request)

    suspend fun updateProfile(req: UpdateProfileReq): Result<UpdateProfileResp> {
        val response = apiHelper.updateProfile(req)
        val result = mapResponseDefault(response, response.body()?.statusCode)
        if (result is Result.Success) {
            // On success, the stored profile is copied with the edited fields replaced, so fields
            // the request does not carry keep their stored values.
            val profile = AppUtils.getProfile()
            AppUtils.saveProfile(
                profile.copy(
                    firstName = req.firstName,
                    lastName = req.lastName,
                    email = req.email,
                    genderId = req.genderId,
                    dateOfBirth = req.dateOfBirth,
                    simIdLanguage = req.simIdLanguage,
                    idLocation = req.idLocation
                )
            )
            // The mini profile takes only the new first and last names; its other fields are kept.
            AppUtils.saveMiniProfile(
                AppUtils.getMiniProfile().copy(
                    firstName = req.firstName,
                    lastName = req.lastName
                )
            )
        }
        return result
    }
}
