/*
 * Wraps a one-argument function as a LiveData Observer that also exposes that function through
 * FunctionAdapter. Each secondary constructor casts a CallbackDispatcher, CaseDispatchFunction or
 * ResponseHandler to that function and picks a fixed kind according to its extra parameter types.
 */
package app.esim

import androidx.lifecycle.Observer
import app.handlers.CallbackDispatcher
import app.ui.response.ResponseHandler
import blockednumbers.CaseDispatchFunction
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(
    // Tag fixed by the constructor that created this observer
    val kind: Int,
    val function: Function1<T, Unit>,
) : Observer<T>, FunctionAdapter {
    /**
     * Equality compares only the wrapped functions and ignores kind, so two observers built with
     * different constructors around the same function are equal.
     */
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter)
            getFunctionDelegate() == other.getFunctionDelegate()
        else
            false

    /**
     * Hashes the same delegate that equals compares, keeping the two consistent.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(p0: T) { function.invoke(p0) }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * The cast checks only that the argument is a Function1; its argument type is not checked.
     */
    constructor(function : CallbackDispatcher, unused: Byte) :
            this(1, function as (T) -> Unit)

    constructor(function : CallbackDispatcher, unused: Byte, unused2: Byte) :
            this(13, function as (T) -> Unit)

    constructor(function : CallbackDispatcher, unused: Short) :
            this(9, function as (T) -> Unit)

    constructor(function : CallbackDispatcher, unused: Int) :
            this(6, function as (T) -> Unit)

    constructor(function : CallbackDispatcher, unused: Char) :
            this(5, function as (T) -> Unit)

    /**
     * The unused parameters only choose the overload, and with it the kind.
     */
    constructor(function : CallbackDispatcher) :
            this(0, function as (T) -> Unit)

    constructor(function : CallbackDispatcher, unused: Byte, unused2: Boolean) :
            this(12, function as (T) -> Unit)

    constructor(function : CaseDispatchFunction) :
            this(4, function as (T) -> Unit)

    constructor(function : ResponseHandler) :
            this(15, function as (T) -> Unit)

    constructor(function : ResponseHandler, unused: Byte) :
            this(27, function as (T) -> Unit)

    constructor(function : ResponseHandler, unused: Int) :
            this(29, function as (T) -> Unit)

    constructor(function : ResponseHandler, unused: Char) :
            this(28, function as (T) -> Unit)
}
