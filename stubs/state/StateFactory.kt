// Stand-in for the library's internal snapshot-state factory that the project's copied code calls;
// it builds public Compose states.
package state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

object Policies {
    @JvmStatic
    val standard: SnapshotMutationPolicy<Any?> get() = structuralEqualityPolicy()
}

object StateFactory {
    @JvmStatic
    fun createState(value: Any?, policy: SnapshotMutationPolicy<Any?>): MutableState<Any?> = mutableStateOf(value, policy)
}
