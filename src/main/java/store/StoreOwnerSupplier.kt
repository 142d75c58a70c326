/*
 * Supplies a ViewModelStoreOwner by calling the wrapped function again on every invoke.
 */
package store

import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerSupplier(private val function: () -> ViewModelStoreOwner, private val index: Int) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return function()
    }
}
