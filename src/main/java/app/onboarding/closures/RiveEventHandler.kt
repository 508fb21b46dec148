package app.onboarding.closures

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInParent

/**
 * Keeps where a report page's card list lies (variant 2): its height and its top in its parent, from which the page
 * centres its background circle on the cards.
 */
class RiveEventHandler(
    private val variant: Int,
    private val height: MutableIntState,
    private val top: MutableFloatState,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        if (variant != 2) return
        height.intValue = coordinates.size.height
        top.floatValue = coordinates.positionInParent().y
    }
}
