/*
 * Resolves a ViewModel factory on demand: invoking the object forces the Lazy owner, hard-casts it
 * to ViewModelStoreOwner, and returns that owner's default factory when it also implements
 * HasDefaultViewModelProviderFactory, else the fragment's default factory. The result is typed
 * Any, so callers cast it back to a factory themselves. The Int tag only picks a when branch, and
 * every branch and the else hold the identical expression, so editing one branch changes the
 * behavior for that tag alone.
 */
package app.offers6

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner

// Every tag yields the owner's default factory, falling back to the fragment's own.
public class DefaultFactoryProvider
    (val something: Fragment,

        val vrQueryBuilder: Lazy<*>,
        val tag: Int)
    :
    () -> Any {
    // Nothing is cached here. Each call reads the Lazy's value, which the Lazy computes on first
    // access and reuses afterwards, then reads the factory property again, so the returned factory
    // is whatever the owner or fragment exposes at call time.
    override fun invoke(): Any =
        when (tag) {
            // Tag 0 traced: if the lazy value is a Fragment or ComponentActivity, both of which
            // implement HasDefaultViewModelProviderFactory, the safe cast succeeds and that
            // owner's factory is returned. If the value implements only ViewModelStoreOwner, the
            // safe cast gives null and the Elvis falls back to something's factory.
            0 -> ((vrQueryBuilder.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelProviderFactory
                ?: something.defaultViewModelProviderFactory

            // The first cast is a hard cast, so a null value or one that is not a
            // ViewModelStoreOwner throws here before any fallback is tried. The Elvis only covers
            // an owner that lacks the factory interface, never an owner of the wrong type.
            1 -> ((vrQueryBuilder.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelProviderFactory
                ?: something.defaultViewModelProviderFactory

            2 -> ((vrQueryBuilder.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelProviderFactory
                ?: something.defaultViewModelProviderFactory

            3 -> ((vrQueryBuilder.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelProviderFactory
                ?: something.defaultViewModelProviderFactory

            4 -> ((vrQueryBuilder.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelProviderFactory
                ?: something.defaultViewModelProviderFactory

            5 -> ((vrQueryBuilder.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelProviderFactory
                ?: something.defaultViewModelProviderFactory

            // defaultViewModelProviderFactory is declared non-null on the interface, so the ?.
            // chain yields null only when the safe cast fails.
            6 -> ((vrQueryBuilder.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelProviderFactory
                ?: something.defaultViewModelProviderFactory

            7 -> ((vrQueryBuilder.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelProviderFactory
                ?: something.defaultViewModelProviderFactory

            8 -> ((vrQueryBuilder.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelProviderFactory
                ?: something.defaultViewModelProviderFactory

            9 -> ((vrQueryBuilder.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelProviderFactory
                ?: something.defaultViewModelProviderFactory

            10 -> ((vrQueryBuilder.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelProviderFactory
                ?: something.defaultViewModelProviderFactory

            11 -> ((vrQueryBuilder.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelProviderFactory
                ?: something.defaultViewModelProviderFactory

            12 -> ((vrQueryBuilder.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelProviderFactory
                ?: something.defaultViewModelProviderFactory

            13 -> ((vrQueryBuilder.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelProviderFactory
                ?: something.defaultViewModelProviderFactory
            14 -> ((vrQueryBuilder.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelProviderFactory
                ?: something.defaultViewModelProviderFactory

            15 -> ((vrQueryBuilder.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelProviderFactory
                ?: something.defaultViewModelProviderFactory

            16 -> ((vrQueryBuilder.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelProviderFactory
                ?: something.defaultViewModelProviderFactory

            17 -> ((vrQueryBuilder.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelProviderFactory
                ?: something.defaultViewModelProviderFactory

            18 -> ((vrQueryBuilder.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelProviderFactory
                ?: something.defaultViewModelProviderFactory

            19 -> ((vrQueryBuilder.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelProviderFactory
                ?: something.defaultViewModelProviderFactory

            // Tag 20 is the last listed case. Negative tags and tags above 20 reach the else,
            // which returns the same result as every listed tag.
            20 -> ((vrQueryBuilder.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelProviderFactory
                ?: something.defaultViewModelProviderFactory

            else -> ((vrQueryBuilder.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelProviderFactory
                ?: something.defaultViewModelProviderFactory
        }
}
