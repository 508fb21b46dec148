/*
 * Two Dp values with no defaults, so both must be passed.
 */
package app.memberui

import androidx.compose.ui.unit.Dp

data class FenriTixDimens(
    val sessionSuccessVerticalOffSet: Dp,
    val illustrationBottomSpacing: Dp
)
