// Stand-in name for a plain object pool (androidx.core's SimplePool).
package pools

typealias ObjectPool = androidx.core.util.Pools.SimplePool<Any>
