/*
 * Wraps a String-returning lambda as an EKeyProvider, with hashing and equality delegated to the
 * wrapped function.
 */
package com.sendbird.android.message

import com.sendbird.android.internal.di.EKeyProvider
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a function returning the key to [EKeyProvider].
 */
internal class EKeyProviderAdapter(private val function: (() -> String)) : EKeyProvider, FunctionAdapter {
    override fun provide(): String = function.invoke()
    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
    override fun equals(other: Any?): Boolean {
        // Only another object that is both an EKeyProvider and a FunctionAdapter can be equal.
        return if (other !is EKeyProvider || other !is FunctionAdapter) false else getFunctionDelegate() == other.getFunctionDelegate()
    }
}
