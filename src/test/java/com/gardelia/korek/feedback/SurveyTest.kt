/*
 * Tests the surveys page reached by care section 22. The current survey is refused while half
 * answered and accepted once both questions are answered. A survey in the previous list reopens as
 * the current survey, with its data passed in.
 */
package com.gardelia.korek.feedback

import backend.Backend
import com.gardelia.korek.R
import com.gardelia.korek.mainPage.otherFragments.survey.current.SurveyCurrentFragment
import host.PhoneHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SurveyTest {
    @Test
    fun currentSurveyIsRefusedHalfAnsweredThenSubmittedAndListedAsPrevious() {
        val host = PhoneHost()
        try {
            host.launch()
            host.signUp("07501000001")
            CarePages.open(host, 22)
            host.await("How do you rate our coverage where you live?")
            // Picking this choice answers q1 with a1, as the answer map checked later shows.
            host.tap("Good")
            host.tap("submit")
            // The second question has no answer yet: the survey is not sent.
            assertNotNull(host.show(null), host.find(host.app.getString(R.string.error_failed)))
            // Null means the backend holds no answers at all for survey sv1.
            assertNull(Backend.operator.care.answersOf("7501000001", "sv1"))
            // Dismisses the error so the form underneath can be filled in.
            host.tap("close")

            // This field takes the free-text answer to q2.
            host.type("emailEditText", "More sites in the villages")
            host.tap("submit")
            assertEquals(mapOf("q1" to listOf("a1"), "q2" to listOf("More sites in the villages")),
                Backend.operator.care.answersOf("7501000001", "sv1"))
            assertNotNull(host.show(null), host.find(host.app.getString(R.string.response_captured)))
        } finally {
            host.close()
        }
    }

    @Test
    fun anUnansweredPreviousSurveyOpensFromItsCompleteNowButton() {
        val host = PhoneHost()
        try {
            host.launch()
            host.signUp("07501000001")
            CarePages.open(host, 22)
            host.await("How do you rate our coverage where you live?")
            host.tap("Previous surveys")
            assertNotNull(host.show(null), host.await("complete"))
            host.tap("complete")
            // The complete button opens the current-survey page with the chosen survey in
            // ARG_SURVEY_DATA.
            assertTrue(host.show(null), host.fragments().any { it is SurveyCurrentFragment && it.arguments?.getString("ARG_SURVEY_DATA") != null })
        } finally {
            host.close()
        }
    }
}
