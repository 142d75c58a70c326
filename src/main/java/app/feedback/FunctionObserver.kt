/*
 * Adapts a Function1 into a LiveData Observer that hands each changed value straight to that
 * function. Equality and the hash code come only from the wrapped function, so instances wrapping
 * the same function compare equal whatever their kind. Each secondary constructor casts one
 * handler type to Function1<Any, Unit> and tags it with a fixed kind number.
 */
package app.feedback

import activeoffer.ResultCallback
import androidx.lifecycle.Observer
import app.map.StoreLoadHandler
import app.ui.response.ResponseHandler
import jalvilia.JalviLiaCallback
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(
	val kind: Int,
	val function: Function1<Any, Unit>
	) : Observer<Any>, FunctionAdapter {
	
	override fun equals(other: Any?) = other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
	
	override fun getFunctionDelegate(): Function<*> = function
	
	override fun hashCode() = getFunctionDelegate().hashCode()
	
	override fun onChanged(value: Any) {
		function(value)
	}

	/**
	 * Only the type arguments go unchecked. A handler that is not a Function1 at all fails here,
	 * while one expecting a narrower value type fails later inside onChanged.
	 */
	@Suppress("UNCHECKED_CAST")
	constructor(function: ResultCallback) : this(9, function as Function1<Any, Unit>)

	@Suppress("UNCHECKED_CAST")
	constructor(function: StoreLoadHandler) : this(1, function as Function1<Any, Unit>)

	// The extra byte only selects this overload
	@Suppress("UNCHECKED_CAST")
	constructor(function: StoreLoadHandler, marker: Byte) : this(3, function as Function1<Any, Unit>)

	@Suppress("UNCHECKED_CAST")
	constructor(function: ResponseHandler) : this(2, function as Function1<Any, Unit>)

	@Suppress("UNCHECKED_CAST")
	constructor(function: JalviLiaCallback) : this(10, function as Function1<Any, Unit>)
}
