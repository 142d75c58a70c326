package feedback

import com.gardelia.korek.mainPage.otherFragments.feedback.details.Hilt_FeedbackDetailsFragment

/**
 * Injector of FeedbackDetailsFragment: the fragment component implements it, and Hilt_FeedbackDetailsFragment casts its
 * generatedComponent() to it on attach.
 */
interface FeedbackDetailsFragmentInjector {
    fun injectFeedbackDetailsFragment(fragment: Hilt_FeedbackDetailsFragment<*>)
}
