package dashboard.pendingoperation

import kotlinx.coroutines.flow.Flow

// Creates the array that holds the latest value of each combined flow.
private class SourceArrayFactory(val sources: Array<out Flow<*>>) : () -> Array<Any?> {
    /**
     * Creates one null slot per source, so the array length always matches the source count.
     */
    override fun invoke(): Array<Any?> = arrayOfNulls<Any?>(sources.size)
}
