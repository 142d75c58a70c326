/*
 * Supplies a ViewModelProvider.Factory by taking the owner's default factory when the owner offers
 * one, and the fragment's default factory otherwise.
 */
package app.esim.pincode

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProvider(fragment: Fragment, owner: Lazy<ViewModelStoreOwner>, index: Int) : () -> ViewModelProvider.Factory {
    val index: Int = index; val fragment: Fragment = fragment; val owner: Lazy<ViewModelStoreOwner> = owner

    override fun invoke(): ViewModelProvider.Factory {
        // The lazy owner is first resolved on invocation, not at construction.
        val currentOwner = owner.value
        // An owner without HasDefaultViewModelProviderFactory falls back to the fragment's
        // factory.
        return (currentOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
