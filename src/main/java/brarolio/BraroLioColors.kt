/*
 * Holds the palette that the slider drawers read, with every color defaulting to Color.Unspecified
 * and pointsColors to empty. Each pointsColors pair gives one point its start and end colors, so
 * the list's size sets how many initial points are laid out.
 */
package brarolio

import androidx.compose.ui.graphics.Color

internal data class BraroLioColors(
    val backgroundColor: Color = Color.Unspecified,
    val pointDefaultColor: Color = Color.Unspecified,
    val pointsColors: List<Pair<Color, Color>> = emptyList(),
    val draggableRingColor: Color = Color.Unspecified,
    val progressStartRingColor: Color = Color.Unspecified,
    val progressEndRingColor: Color = Color.Unspecified,
    val progressPathStartColor: Color = Color.Unspecified,
    val progressPathEndColor: Color = Color.Unspecified,
    val noDataRingColor: Color = Color.Unspecified,
    val negativeProgressPathStartRingColor: Color = Color.Unspecified,
    val negativeProgressPathEndRingColor: Color = Color.Unspecified,
)
