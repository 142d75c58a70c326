// Stand-in for Compose's pointer-id map (a map keyed by long ids); the argument is an optional initial size.
package collections

class LongKeyedMap(initialSize: Int?) : HashMap<Long, Any?>(initialSize ?: 16)
