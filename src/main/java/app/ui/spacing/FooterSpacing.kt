package app.ui.spacing

import androidx.compose.ui.unit.Dp

/** Half of a sticky footer's [footerHeight]: the space a screen's content leaves under its last item, doubled to clear the footer. */
fun footerSpacing(footerHeight: Dp): Dp = footerHeight / 2
