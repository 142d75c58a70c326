package app.feedback

import com.gardelia.korek.mainPage.otherFragments.feedback.form.Hilt_FeedbackFormFragment

/**
 * Injector of FeedbackFormFragment: the fragment component implements it, and Hilt_FeedbackFormFragment casts its
 * generatedComponent() to it on attach.
 */
interface FeedbackFormFragmentInjector {
    fun injectFeedbackFormFragment(fragment: Hilt_FeedbackFormFragment<*>)
}
