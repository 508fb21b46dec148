/*
 * Finds the ViewModelStoreOwner for the current composition, preferring one provided explicitly
 * and falling back to the hosting view tree.
 */
package ui.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.ViewModelStoreOwner

import androidx.lifecycle.findViewTreeViewModelStoreOwner

object ViewModelStoreOwnerLocal {
  /**
   * Defaults to null, so without a provider the lookup falls through to the view tree.
   */
  @PublishedApi internal val viewModelStoreOwnerLocal = staticCompositionLocalOf<ViewModelStoreOwner?> { null }

  @Composable
  fun currentViewModelStoreOwner(): ViewModelStoreOwner? = viewModelStoreOwnerLocal.current ?: LocalView.current.findViewTreeViewModelStoreOwner()
}
