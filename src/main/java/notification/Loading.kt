package notification

/** Page state while the notifications are being fetched; it carries no data. */
object Loading : PageState(null)
