/*
 * Fixed dp sizes for the desk header: its height, stroke width and padding.
 */
package desk.dimens

import androidx.compose.ui.unit.dp

val headerHeight = 58.dp

val headerStrokeWidth = 2.dp

val headerPadding = 16.dp
