package app.feedback.ui

import com.gardelia.korek.mainPage.otherFragments.feedback.history.Hilt_FeedbackHistoryFragment

/**
 * Injector of FeedbackHistoryFragment: the fragment component implements it, and Hilt_FeedbackHistoryFragment casts its
 * generatedComponent() to it on attach.
 */
interface FeedbackHistoryFragmentInjector {
    fun injectFeedbackHistoryFragment(fragment: Hilt_FeedbackHistoryFragment<*>)
}
