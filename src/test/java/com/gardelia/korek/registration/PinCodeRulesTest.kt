/*
 * Calls the auth repository directly, without the screens. After a sign-up request, an immediate
 * resend request must fail and leave the backend's sent code unchanged.
 */
package com.gardelia.korek.registration

import app.announcements.SingletonComponent
import backend.Backend
import com.gardelia.korek.MyKorekApplication
import com.gardelia.korek.apis.models.ResendPinCodeReq
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.SignUpReq
import host.PhoneHost
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PinCodeRulesTest {
    @Test
    fun aNewCodeIsAskedForOnlyOnceTheResendTimeHasPassed() {
        val host = PhoneHost()
        try {
            // The repository is taken from the application's generated component, cast to
            // SingletonComponent, and no launch is needed for it.
            val repository = ((host.app as MyKorekApplication).generatedComponent() as SingletonComponent)
                .authRepositoryProvider.get()
            // runBlocking gives the repository calls a coroutine and waits for each one before the
            // next line runs.
            runBlocking {
                assertTrue(repository.signUp(SignUpReq("07501000001")) is Result.Success)
                val sent = Backend.operator.pinOf("07501000001")
                // The sign-up answer named when a new code may be asked for; before then none is sent.
                assertTrue(repository.resendPincode(ResendPinCodeReq("07501000001")) is Result.Failure)
                // An unchanged code shows that the refused resend did not replace the first one.
                assertEquals(sent, Backend.operator.pinOf("07501000001"))
            }
        } finally {
            host.close()
        }
    }
}
