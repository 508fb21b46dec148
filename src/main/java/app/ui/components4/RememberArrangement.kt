package app.ui.components4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.dimens11.Dimens

/** The vertical spacing of a screen's list: its items a medium space apart. */
@Composable
fun rememberArrangement(): Arrangement.Vertical = remember { Arrangement.spacedBy(Dimens.spacingMedium) }
