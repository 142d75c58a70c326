/*
 * A one-argument function object whose kind picks its behaviour. The shared listHandler takes a
 * list and returns Unit, while offerHandler casts its argument to LogRecord and then throws.
 */
package functions

import kotlin.jvm.internal.Lambda

class UnitLambda(arity: Int, private val kind: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {

    companion object {
        @JvmField
        val listHandler = UnitLambda(1, 0)

        @JvmField
        val offerHandler = UnitLambda(1, 1)
    }

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val list = p1 as List<*>
                return Unit
            }
            else -> {
                val record = p1 as LogRecord
                // This handler always fails once it is called
                throw NullPointerException()
            }
        }
    }
}
