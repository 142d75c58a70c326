package feedback

import cache.BaseGsonCache
import com.gardelia.korek.apis.models.menu.feedback.FeedbackItem

/**
 * Binds BaseGsonCache to FeedbackItem so callers need no type argument.
 */
class FeedbackItemList : BaseGsonCache<FeedbackItem>()
