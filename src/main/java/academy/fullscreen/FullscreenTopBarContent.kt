package academy.fullscreen

import androidx.compose.material3.c2_2
import androidx.compose.runtime.Composable
import app.compose.screen.ThemeLocals
import app.ui.dimens11.Dimens
import t0.E0_2

@Composable
fun FullscreenTopBarContent() {
  val colors = ThemeLocals.localColors.current
  // Only the indicator color and two Dimens values vary; other arguments are constants.
  c2_2.a(Dimens.sizeFortyEightTwo, 0, 0, 24, colors.indicatorColor, 0L, E0_2.n(t0.n_2.a.e(h1.k_2.a_2.a, h1.e_2.a_2.e), Dimens.spacingTinyThree))
}
