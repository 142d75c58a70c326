/*
 * Resolves an owner lazily and, depending on kind, returns either its view model store or its
 * creation extras.
 */
package app.blue.page

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

// Even kinds supply the owner's view model store, all other kinds its default creation extras.
class ViewModelStoreSupplier(
    val viewModelLazy: Lazy<*>,
    val kind: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            // Only the even kinds from 0 to 28 match here, so a kind of 30 or -2 takes the else
            // branch.
            0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28 ->
                (viewModelLazy.value as ViewModelStoreOwner).viewModelStore
            else -> {
                // A value that is not a ViewModelStoreOwner throws ClassCastException here.
                val owner = viewModelLazy.value as ViewModelStoreOwner
                val factory = owner as? HasDefaultViewModelProviderFactory
                // An owner without a default factory yields CreationExtras.Empty.
                factory?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
        }
    }
}
