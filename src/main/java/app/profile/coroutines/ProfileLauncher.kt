/*
 * Runs ProfileCollector in an async child of the given scope and suspends until it finishes, so
 * resultRef is already filled when run returns.
 */
package app.profile.coroutines

import com.gardelia.korek.mainPage.otherFragments.profile.edit.EditProfileViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class ProfileLauncher(
    private val viewModel: EditProfileViewModel,
    private val resultRef: Ref.ObjectRef<Any?>
) {
    suspend fun run(scope: CoroutineScope) {
        scope.async {
            ProfileCollector(viewModel, resultRef).run()
        }.await()
    }
}
