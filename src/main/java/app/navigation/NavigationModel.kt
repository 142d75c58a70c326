/*
 * Carries a destination id, optional bundle and title, and popupExclusive flag.
 */
package app.navigation

import android.os.Bundle

data class NavigationModel(
    val navId: Int = 0,
    val bundle: Bundle? = null,
    val title: String? = null,
    val popupExclusive: Boolean = true
)
