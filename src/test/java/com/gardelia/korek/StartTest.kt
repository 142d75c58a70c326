package com.gardelia.korek

import com.gardelia.korek.registration.RegistrationActivity
import com.gardelia.korek.registration.fragments.enterNumberFragment.EnterNumberFragment
import host.PhoneHost
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun newUserReachesFirstRegistrationPage() {
        val host = PhoneHost()
        try {
            val top = host.launch()
            assertTrue("top is $top", top is RegistrationActivity)
            assertTrue("fragments ${host.fragments()}", host.fragments().any { it is EnterNumberFragment })
        } finally {
            host.close()
        }
    }
}
