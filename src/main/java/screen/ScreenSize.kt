package screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** [fraction] of the screen's height. */
@Composable
fun screenHeightFraction(fraction: Float): Dp = LocalConfiguration.current.screenHeightDp.dp * fraction
