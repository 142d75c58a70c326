package notification

/**
 * The page's pull-to-refresh request; the view model loads the notifications again on it.
 */
object RefreshEvent
