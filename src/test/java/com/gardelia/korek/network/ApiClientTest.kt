/*
 * Calls sign-up through the app's own API service against the backend. Checks the parsed success
 * body and the PIN the backend stores for the number. Then checks that a refused number comes back
 * with status 2.
 */
package com.gardelia.korek.network

import app.analytics.ApiServiceProvider
import backend.Backend
import com.gardelia.korek.apis.models.SignUpReq
import host.PhoneHost
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApiClientTest {
    @Test
    fun aRequestGoesSealedThroughTheAppsClientAndItsAnswerIsOpened() {
        val host = PhoneHost()
        try {
            val api = ApiServiceProvider.provideApiService()
            // signUp suspends, so it is run blocking on the test thread.
            val answer = runBlocking { api.signUp(SignUpReq("07501000001")) }
            assertEquals(200, answer.code())
            with(answer.body()!!) {
                // Code 0 inside the 200 answer is the status this test expects for a successful
                // sign-up.
                assertEquals(0, statusCode.code)
                assertTrue(uid.isNotEmpty())
                assertEquals(60, nextResendDuration)
            }
            // Sign-up leaves a PIN for the number on the backend.
            assertTrue(Backend.operator.pinOf("07501000001") != null)
            // A refusal comes back as an opened answer with the server's status code.
            assertEquals(2, runBlocking { api.signUp(SignUpReq("07709999999")) }.body()!!.statusCode.code)
        } finally {
            host.close()
        }
    }
}
