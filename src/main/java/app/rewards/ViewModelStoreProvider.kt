/*
 * Calls the wrapped provider and casts its result according to source. Most sources cast it to a
 * nullable ViewModelStoreOwner, and sources 8, 18 and 19 pass it through unchanged. Source 27 and
 * above, and any negative value, cast it to a nullable List, and there an
 * SSLPeerUnverifiedException from the provider becomes an empty list.
 */
package app.rewards

import androidx.lifecycle.ViewModelStoreOwner
import javax.net.ssl.SSLPeerUnverifiedException

class ViewModelStoreProvider(
    private val provider: () -> Any?,
    private val source: Int,
) : () -> Any? {
    override fun invoke(): Any? =
        when (source) {
            // A null result passes this cast; a non-null value that is not a ViewModelStoreOwner
            // throws ClassCastException.
            0    -> provider() as ViewModelStoreOwner?
            1    -> provider() as ViewModelStoreOwner?
            2    -> provider() as ViewModelStoreOwner?
            3    -> provider() as ViewModelStoreOwner?
            4    -> provider() as ViewModelStoreOwner?
            5    -> provider() as ViewModelStoreOwner?
            6    -> provider() as ViewModelStoreOwner?
            7    -> provider() as ViewModelStoreOwner?
            8    -> provider()
            9    -> provider() as ViewModelStoreOwner?
            10   -> provider() as ViewModelStoreOwner?
            11   -> provider() as ViewModelStoreOwner?
            12   -> provider() as ViewModelStoreOwner?
            13   -> provider() as ViewModelStoreOwner?
            14   -> provider() as ViewModelStoreOwner?
            15   -> provider() as ViewModelStoreOwner?
            16   -> provider() as ViewModelStoreOwner?
            17   -> provider() as ViewModelStoreOwner?
            18   -> provider()
            // There is no cast here, so any type the provider returns is passed through.
            19   -> provider()
            20   -> provider() as ViewModelStoreOwner?
            21   -> provider() as ViewModelStoreOwner?
            22   -> provider() as ViewModelStoreOwner?
            23   -> provider() as ViewModelStoreOwner?
            24   -> provider() as ViewModelStoreOwner?
            25   -> provider() as ViewModelStoreOwner?
            26   -> provider() as ViewModelStoreOwner?
            else -> {
                // An unverified peer yields an empty list
                try {
                    // Only this branch catches the exception; in every other branch it reaches the
                    // caller, and a non-List result here still throws ClassCastException.
                    provider() as List<*>?
                } catch (e: SSLPeerUnverifiedException) {
                    emptyList<Any>()
                }
            }
        }
}
