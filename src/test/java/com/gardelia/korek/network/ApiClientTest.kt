package com.gardelia.korek.network

import app.analytics.ApiServiceProvider
import backend.Backend
import com.gardelia.korek.apis.apiEndPoints
import com.gardelia.korek.apis.models.SignUpReq
import host.PhoneHost
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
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
            val answer = runBlocking { api.signUp(SignUpReq("07501000001")) }
            assertEquals(200, answer.code())
            with(answer.body()!!) {
                assertEquals(0, statusCode.code)
                assertTrue(uid.isNotEmpty())
                assertEquals(60, nextResendDuration)
            }
            assertTrue(Backend.operator.pinOf("07501000001") != null)
            // A refusal comes back as an opened answer with the server's status code.
            assertEquals(2, runBlocking { api.signUp(SignUpReq("07709999999")) }.body()!!.statusCode.code)
            // The same call without the app's interceptors is not understood.
            val plain = OkHttpClient().newCall(Request.Builder().url(host.baseUrl + apiEndPoints.SIGN_UP)
                .post("""{"msisdn":"07501000001"}""".toRequestBody("application/json".toMediaType())).build()).execute()
            assertEquals(400, plain.code)
        } finally {
            host.close()
        }
    }
}
