package app.helpers

import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.base.BaseViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * A view model's coroutine exception handler: a failure that escapes a request ends loading and
 * goes to the screen as a status, under the model's tag.
 */
class CodeReader(private val viewModel: BaseViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.statusLiveData.postValue(false)
        viewModel.eventLiveData.postValue(
            StatusCode(code = null, httpCode = null, message = exception.message).apply { tag = viewModel.tag })
    }
}
