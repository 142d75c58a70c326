// Stand-in for the library's internal app-instance class that the project's copied
// installation-file code calls: its context, deleted check and persistence key.
package appcore

import android.content.Context

class AppInstance(val context: Context, private val name: String) {
    private var deleted = false

    fun delete() {
        deleted = true
    }

    fun checkNotDeleted() {
        check(!deleted) { "AppInstance was deleted" }
    }

    fun getPersistenceKey(): String = name
}
