package lambdas

import androidx.lifecycle.LiveDataScope
import app.network.ApiRepository
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.file.upload_feedback_attachment.UploadFeedbackAttachmentRsp
import com.gardelia.korek.mainPage.otherFragments.feedback.form.FeedbackFormViewModel
import okhttp3.MultipartBody

/**
 * The feedback form's image upload, run as a liveData block: sends [part] and emits the server's
 * answer with [part] as its request; a failed upload goes to the view model's eventLiveData. The
 * loading flag is cleared when the call returns, and the job kept under [key] is dropped.
 * [unused] is always passed as null.
 */
fun ImageUploadBlock(
    key: String?,
    part: MultipartBody.Part,
    viewModel: FeedbackFormViewModel,
    unused: Any?,
    repository: ApiRepository,
): suspend LiveDataScope<ApiDataModel<*, UploadFeedbackAttachmentRsp>>.() -> Unit = {
    val result = repository.uploadFeedbackAttachment(part)
    viewModel.isLoading.postValue(false)
    viewModel.onFail(result)
    if (result is Result.Success) emit(ApiDataModel(part, result.value))
    key?.let { viewModel.jobs.remove(it) }
}
