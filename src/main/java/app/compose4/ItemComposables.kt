/*
 * Keeps the divider as a ready lambda for lazy-list item calls.
 */
package app.compose4

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object ItemComposables {
  val dividerItem: @Composable LazyItemScope.() -> Unit = { DividerItem() }
}
