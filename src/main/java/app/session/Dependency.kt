package app.session

import listeners.PropertyRef
import kotlinx.coroutines.sync.Mutex

/**
 * A dependency with its mutex and an optional subscriber.
 */
data class Dependency(val mutex: Mutex, var subscriber: PropertyRef? = null)
