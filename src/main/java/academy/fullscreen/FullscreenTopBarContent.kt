/*
 * Composable that reads the theme colours and passes them to `c2_2.a`. It supplies the indicator
 * colour, the fixed values shown, and a modifier that is centred and sized to
 * `Dimens.spacingTinyThree`.
 */
package academy.fullscreen

import androidx.compose.foundation.layout.size
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.material3.c2_2
import androidx.compose.runtime.Composable
import app.compose.screen.ThemeLocals
import app.ui.dimens11.Dimens
@Composable
fun FullscreenTopBarContent() {
  val colors = ThemeLocals.localColors.current
  c2_2.a(Dimens.sizeFortyEightTwo, 0, 0, 24, colors.indicatorColor, 0L, t0.n_2.a.e(Modifier, Alignment.Center).size(Dimens.spacingTinyThree))
}
