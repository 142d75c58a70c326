/*
 * Wraps a one-argument function as a LiveData Observer: onChanged hands each new value straight to
 * the function. Equality and hash code depend only on the wrapped function, so two adapters around
 * the same function compare equal whatever their kind. The secondary constructors differ only in
 * the kind number they store.
 */
package app.callbacks

import activeoffer.ResultCallback
import androidx.compose.foundation.lazy.layout.p0_2
import androidx.lifecycle.Observer
import app.handlers.CallbackDispatcher
import invite.ui.InviteCallback
import kotlin.jvm.internal.FunctionAdapter

// kind only records which constructor created the adapter; every kind behaves the same.
class FunctionObserver(@JvmField val kind: Int, @JvmField val function: (Any?) -> Any?) : Observer<Any?>, FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        val isObserver = other is Observer<*>
        val result = false

        // Returns false when the other object is null, is not an Observer, or is an Observer but
        // not a FunctionAdapter; otherwise the two delegate functions are compared with their own
        // equals.
        if (isObserver && other is FunctionAdapter) {
            return function == other.getFunctionDelegate()
        } else {
            return result
        }
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Hashes the same delegate that equals compares, so adapters that are equal also share a hash
     * code.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    /**
     * The function's return value is thrown away, and any exception it throws passes up to whoever
     * called onChanged.
     */
    override fun onChanged(response: Any?) {
        function(response)
    }

    /**
     * These overloads differ only in their unused trailing parameters, which choose the stored
     * kind; for example, passing a Char and then a Byte gives 17.
     */
    constructor(function: CallbackDispatcher) : this(1, function)
    constructor(function: CallbackDispatcher, ignored: Byte) : this(3, function)
    constructor(function: CallbackDispatcher, ignored: Byte, ignored2: Byte) : this(10, function)
    constructor(function: CallbackDispatcher, ignored: Byte, ignored2: Char) : this(11, function)
    constructor(function: CallbackDispatcher, ignored: Byte, ignored2: Int) : this(12, function)
    constructor(function: CallbackDispatcher, ignored: Byte, ignored2: Short) : this(14, function)
    constructor(function: CallbackDispatcher, ignored: Byte, ignored2: Boolean) : this(8, function)
    constructor(function: CallbackDispatcher, ignored: Char) : this(4, function)
    constructor(function: CallbackDispatcher, ignored: Char, ignored2: Byte) : this(17, function)
    constructor(function: CallbackDispatcher, ignored: Char, ignored2: Char) : this(18, function)
    constructor(function: CallbackDispatcher, ignored: Char, ignored2: Int) : this(19, function)
    constructor(function: CallbackDispatcher, ignored: Char, ignored2: Short) : this(25, function)
    constructor(function: CallbackDispatcher, ignored: Char, ignored2: Boolean) : this(15, function)
    constructor(function: CallbackDispatcher, ignored: Int) : this(5, function)
    constructor(function: CallbackDispatcher, ignored: Short) : this(7, function)
    constructor(function: p0_2) : this(2, function)
    constructor(function: ResultCallback) : this(24, function)
    constructor(function: InviteCallback) : this(21, function)
}
