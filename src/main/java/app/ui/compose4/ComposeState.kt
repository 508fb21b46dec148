/*
 * Builds a CacheState that is remembered per provider and exposes it through the given local. It
 * passes that state, the modifier, a remembered sheet state and the callback into ProviderContent
 * for rendering.
 */
package app.ui.compose4

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import S0.C0_2
import S0.G_2
import S0.O0_2
import S0.X_2
import S0.v0_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
public fun showContent(
  modifier: Modifier,
  local: O0_2<CacheState>,
    cb: ComposableLambda,
) {
  val sheetState =
      remember {
        C0_2<Any?>(null, v0_2.a)
      }
  val screenState = rememberCacheState(H0.q_2.a)
  G_2.a(
    local.b(screenState),
      a1.j_2.c(
        274270255,
        ProviderContent(
          modifier,
          sheetState,
          cb,
          screenState,
        ),
      ),
  )
}

@Composable
public fun rememberCacheState(provider: ComposableLambda): CacheState {
  // Keyed on provider, so a different provider lambda creates a fresh CacheState and, through the
  // keyed remember below, a fresh effect.
  val key =
      remember(provider) {
        CacheState(provider)
      }
  // Disposes the state when it leaves the composition
  val effect =
      remember(key) {
        H0.k_2(key, 1)
      }
  X_2.a(key, effect)
  return key
}
