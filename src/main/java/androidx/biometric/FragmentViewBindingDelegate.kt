package androidx.biometric

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * The app's fragment view-binding delegate: `val binding by t_2(XBinding::class.java, this)`.
 * The binding is made on first use from the fragment's view through the binding class's static
 * bind(View), and dropped when that view is destroyed, so a recreated view gets a new binding.
 */
class FragmentViewBindingDelegate<T : ViewBinding>(
    private val bindingClass: Class<T>,
    val fragment: Fragment,
) : ReadOnlyProperty<Fragment, T> {

    private var binding: T? = null

    /** Added to each view lifecycle of the fragment: drops the binding when that view is destroyed. */
    val viewDestroyedObserver = object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            binding = null
        }
    }

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewOwner ->
                    viewOwner?.lifecycle?.addObserver(viewDestroyedObserver)
                }
            }
        })
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        binding?.let { return it }
        if (!fragment.viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
            throw IllegalStateException("Should not attempt to get bindings when Fragment views are destroyed.")
        }
        @Suppress("UNCHECKED_CAST")
        return (bindingClass.getMethod("bind", View::class.java).invoke(null, thisRef.requireView()) as T)
            .also { binding = it }
    }

    /** getValue in the call form some fragments use. */
    fun x(thisRef: Fragment, property: KProperty<*>): T = getValue(thisRef, property)
}

/** The same delegate under the names some fragments use. */
typealias t_2<T> = FragmentViewBindingDelegate<T>
typealias ViewBindingDelegate<T> = FragmentViewBindingDelegate<T>
