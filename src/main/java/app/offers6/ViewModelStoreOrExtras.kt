/*
 * Returns one of two ViewModel inputs from a lazily resolved owner, chosen by tag: the owner's
 * ViewModelStore, or its default CreationExtras. Invoking forces the Lazy and hard-casts its value
 * to ViewModelStoreOwner, so a null or non-owner value throws on every tag. The extras path
 * safe-casts to HasDefaultViewModelProviderFactory and falls back to CreationExtras.Empty when the
 * owner lacks that interface. As in DefaultFactoryProvider, the result is typed Any, and callers
 * must know from the tag which type to cast it to.
 */
package app.offers6

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras.Empty as EmptyCreationExtras

/**
 * vrQueryBuilder holds the owner, which is resolved only when invoke first reads it. tag is a val
 * and invoke takes no parameters, so for the object's lifetime the tag fixes which of the two
 * values it produces. The mapping follows parity only from 0 through 28: even tags there return
 * the store, and odd tags return the extras.
 */
public class ViewModelStoreOrExtras
    (val vrQueryBuilder: Lazy<*>,
        val tag: Int) :
    () -> Any {
    // Traced: tag 4 returns viewModelStore, and tag 7 returns defaultViewModelCreationExtras. Tags
    // 29 and 30 both fall to the else and return extras. So does tag -2, even though it is even,
    // because the store is returned only for the listed even tags 0 to 28. An owner that
    // implements only ViewModelStoreOwner still yields its store on those even tags but returns
    // CreationExtras.Empty on all the others.
    override fun invoke(): Any =
        when (tag) {

            // 0: viewModelStore
            0 -> (vrQueryBuilder.value as ViewModelStoreOwner).viewModelStore

            // 1: defaultViewModelCreationExtras
            1 -> ((vrQueryBuilder.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: EmptyCreationExtras

            // 2: viewModelStore
            2 -> (vrQueryBuilder.value as ViewModelStoreOwner).viewModelStore

            // 3: defaultViewModelCreationExtras
            3 -> ((vrQueryBuilder.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: EmptyCreationExtras

            // 4: viewModelStore
            4 -> (vrQueryBuilder.value as ViewModelStoreOwner).viewModelStore

            // 5: defaultViewModelCreationExtras
            5 -> ((vrQueryBuilder.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: EmptyCreationExtras

            // 6: viewModelStore
            6 -> (vrQueryBuilder.value as ViewModelStoreOwner).viewModelStore

            // 7: defaultViewModelCreationExtras
            7 -> ((vrQueryBuilder.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: EmptyCreationExtras

            // 8: viewModelStore
            8 -> (vrQueryBuilder.value as ViewModelStoreOwner).viewModelStore

            // 9: defaultViewModelCreationExtras
            9 -> ((vrQueryBuilder.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: EmptyCreationExtras

            // 10: viewModelStore
            10 -> (vrQueryBuilder.value as ViewModelStoreOwner).viewModelStore

            // 11: defaultViewModelCreationExtras
            11 -> ((vrQueryBuilder.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: EmptyCreationExtras

            // 12: viewModelStore
            12 -> (vrQueryBuilder.value as ViewModelStoreOwner).viewModelStore

            // 13: defaultViewModelCreationExtras
            13 -> ((vrQueryBuilder.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: EmptyCreationExtras
            // 14: viewModelStore
            14 -> (vrQueryBuilder.value as ViewModelStoreOwner).viewModelStore

            // 15: defaultViewModelCreationExtras
            15 -> ((vrQueryBuilder.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: EmptyCreationExtras

            // 16: viewModelStore
            16 -> (vrQueryBuilder.value as ViewModelStoreOwner).viewModelStore

            // 17: defaultViewModelCreationExtras
            17 -> ((vrQueryBuilder.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: EmptyCreationExtras

            // 18: viewModelStore
            18 -> (vrQueryBuilder.value as ViewModelStoreOwner).viewModelStore

            // 19: defaultViewModelCreationExtras
            19 -> ((vrQueryBuilder.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: EmptyCreationExtras

            // 20: viewModelStore
            20 -> (vrQueryBuilder.value as ViewModelStoreOwner).viewModelStore

            // 21: defaultViewModelCreationExtras
            21 -> ((vrQueryBuilder.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: EmptyCreationExtras

            // 22: viewModelStore
            22 -> (vrQueryBuilder.value as ViewModelStoreOwner).viewModelStore

            // 23: defaultViewModelCreationExtras
            23 -> ((vrQueryBuilder.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: EmptyCreationExtras

            // 24: viewModelStore
            24 -> (vrQueryBuilder.value as ViewModelStoreOwner).viewModelStore

            // 25: defaultViewModelCreationExtras
            25 -> ((vrQueryBuilder.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: EmptyCreationExtras

            // 26: viewModelStore
            26 -> (vrQueryBuilder.value as ViewModelStoreOwner).viewModelStore

            // 27: defaultViewModelCreationExtras
            27 -> ((vrQueryBuilder.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: EmptyCreationExtras

            // 28: viewModelStore
            28 -> (vrQueryBuilder.value as ViewModelStoreOwner).viewModelStore

            // any other tag: defaultViewModelCreationExtras
            else -> ((vrQueryBuilder.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: EmptyCreationExtras
        }
}
