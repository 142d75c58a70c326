package feedback

import com.google.gson.reflect.TypeToken
import com.gardelia.korek.apis.models.menu.feedback.FeedbackItem

/**
 * Binds TypeToken to FeedbackItem so callers need no type argument.
 */
class FeedbackItemList : TypeToken<FeedbackItem>()
