/*
 * Runs CodeReader for the given view model on the IO dispatcher and suspends the caller until that
 * work finishes.
 */
package app.announcements

import com.gardelia.korek.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InitCoroutine(private val viewModel: MainViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            CodeReader(viewModel).invoke()
        }
    }
}
