/*
 * Single-method interface for composing one item from its index, key function and content.
 */
package app.compose.lazy

import androidx.compose.runtime.internal.ComposableLambda

fun interface ItemComposer {
    fun composeItem(index: Int, key: (Int) -> Any?, content: ComposableLambda)
}
