package feedbackhistory

/**
 * The feedback history page as its rows see it: a tapped row opens that feedback's details
 * through it.
 */
interface FeedbackHistoryListener
