package app.common

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import app.ui.dimens11.Dimens

/** A screen's content column: clear of the screen's bottom edge. */
fun Modifier.container(): Modifier = padding(bottom = Dimens.spacingMedium)
