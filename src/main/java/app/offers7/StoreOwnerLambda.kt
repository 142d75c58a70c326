/*
 * Resolves, by a fixed mode number, one value from a lazily created ViewModelStoreOwner. The even
 * modes 0 through 12 return its ViewModelStore, and every other value returns its default
 * CreationExtras. The owner Lazy is forced only when invoke runs. Each call casts the Lazy's value
 * to ViewModelStoreOwner, so the Lazy must yield one or invoke throws ClassCastException.
 */
package app.offers7

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class StoreOwnerLambda(
    val `$owner`: Lazy<*>,
    val `$mode`: Int,
) : Function0<Any?> {
  public override fun invoke(): Any? = when (`$mode`) {
    // Reading value here creates the owner if the Lazy has not run yet; later calls reuse that
    // same instance.
    0 -> (`$owner`.value as ViewModelStoreOwner).viewModelStore

    1 ->  run {
          val ownerProducer: ViewModelStoreOwner = `$owner`.value as ViewModelStoreOwner
          var extras: CreationExtras
          // Owners without a default factory have no default extras, so CreationExtras.Empty is
          // returned. For example, a plain ViewModelStoreOwner yields Empty, while a
          // ComponentActivity or Fragment yields its own extras.
          extras = if (ownerProducer is HasDefaultViewModelProviderFactory) ownerProducer.defaultViewModelCreationExtras else CreationExtras.Empty
          extras
        }

    2 -> (`$owner`.value as ViewModelStoreOwner).viewModelStore

    3 ->  run {
          val ownerProducer: ViewModelStoreOwner = `$owner`.value as ViewModelStoreOwner
          var extras: CreationExtras
          extras = if (ownerProducer is HasDefaultViewModelProviderFactory) ownerProducer.defaultViewModelCreationExtras else CreationExtras.Empty
          extras
        }

    4 -> (`$owner`.value as ViewModelStoreOwner).viewModelStore

    5 ->  run {
          val ownerProducer: ViewModelStoreOwner = `$owner`.value as ViewModelStoreOwner
          var extras: CreationExtras
          extras = if (ownerProducer is HasDefaultViewModelProviderFactory) ownerProducer.defaultViewModelCreationExtras else CreationExtras.Empty
          extras
        }

    6 -> (`$owner`.value as ViewModelStoreOwner).viewModelStore

    7 ->  run {
          val ownerProducer: ViewModelStoreOwner = `$owner`.value as ViewModelStoreOwner
          var extras: CreationExtras
          extras = if (ownerProducer is HasDefaultViewModelProviderFactory) ownerProducer.defaultViewModelCreationExtras else CreationExtras.Empty
          extras
        }

    8 -> (`$owner`.value as ViewModelStoreOwner).viewModelStore

    9 ->  run {
          val ownerProducer: ViewModelStoreOwner = `$owner`.value as ViewModelStoreOwner
          var extras: CreationExtras
          extras = if (ownerProducer is HasDefaultViewModelProviderFactory) ownerProducer.defaultViewModelCreationExtras else CreationExtras.Empty
          extras
        }

    10 -> (`$owner`.value as ViewModelStoreOwner).viewModelStore

    11 ->  run {
          val ownerProducer: ViewModelStoreOwner = `$owner`.value as ViewModelStoreOwner
          var extras: CreationExtras
          extras = if (ownerProducer is HasDefaultViewModelProviderFactory) ownerProducer.defaultViewModelCreationExtras else CreationExtras.Empty
          extras
        }

    12 -> (`$owner`.value as ViewModelStoreOwner).viewModelStore

    else ->  run {
        // Reached for modes 13 and above and for negative modes, which all resolve to extras, the
        // same as the odd cases.
        val ownerProducer: ViewModelStoreOwner = `$owner`.value as ViewModelStoreOwner
        var extras: CreationExtras
        extras = if (ownerProducer is HasDefaultViewModelProviderFactory) ownerProducer.defaultViewModelCreationExtras else CreationExtras.Empty
        extras
      }
  }
}
