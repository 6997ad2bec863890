/*
 * Wraps a lambda as a LiveData Observer that passes each value straight to it.
 */
package com.ralvodex.production.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class AddQueryActivityObserver(private val function: (Any?) -> Unit) : Observer<Any?>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(data: Any?) {
        function(data)
    }

    /**
     * Equality and hash follow the wrapped function, so two wrappers around the same lambda count
     * as the same observer.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
