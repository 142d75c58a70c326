package actions

import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.announcements.hide.HideAnnouncementsRsp

/**
 * Observes the answer to a hide-announcement request: the loader is hidden, and when the server
 * did not accept the change, [action] gets the requested [hide] value so the caller can undo it.
 */
class HideAnnouncementObserver(
    private val showLoader: (Boolean) -> Unit,
    private val action: (Boolean) -> Unit,
    private val hide: Boolean,
) : (ApiDataModel<*, HideAnnouncementsRsp>?) -> Unit {
    override fun invoke(model: ApiDataModel<*, HideAnnouncementsRsp>?) {
        showLoader(false)
        if (model?.response?.statusCode?.code != 0) action(hide)
    }
}
