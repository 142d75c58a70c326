/*
 * A no-argument function object that returns one of the activity's view-model plumbing objects,
 * picked by the index fixed at construction. Indices 0 to 10 cycle through the factory, the store
 * and the creation extras: index 7 gives viewModelStore, and index 9 gives the factory.
 */
package app.main.actions

import androidx.activity.ComponentActivity
import kotlin.jvm.internal.Lambda

class ViewModelProvider : Lambda<Any>, Function0<Any> {
    val activity: ComponentActivity
    val index: Int

    constructor(activity: ComponentActivity, index: Int) : super(0) {
        this.activity = activity
        this.index = index
    }

    /**
     * Any index outside 0 to 10, including a negative one, falls through to the creation extras.
     */
    override fun invoke(): Any {
        when (index) {
            0 -> return activity.defaultViewModelProviderFactory
            1 -> return activity.viewModelStore
            2 -> return activity.defaultViewModelCreationExtras
            3 -> return activity.defaultViewModelProviderFactory
            4 -> return activity.viewModelStore
            5 -> return activity.defaultViewModelCreationExtras
            6 -> return activity.defaultViewModelProviderFactory
            7 -> return activity.viewModelStore
            8 -> return activity.defaultViewModelCreationExtras
            9 -> return activity.defaultViewModelProviderFactory
            10 -> return activity.viewModelStore
        }
        return activity.defaultViewModelCreationExtras
    }
}
