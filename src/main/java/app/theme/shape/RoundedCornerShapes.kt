/*
 * Holds the six corner shapes the theme uses, plus many alias getters that each return one of
 * those six. Because the aliases are computed getters rather than stored values, changing one
 * constructor argument (for example in Default or via copy) changes every alias mapped to it.
 * Default supplies the app's radii, and current reads whichever instance ThemeLocals.LocalShapes
 * provides at the calling point in composition.
 */
package app.theme.shape

import app.compose.screen.ThemeLocals
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.Composable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * Equality, hashCode and copy come only from the six constructor shapes, since the aliases are
 * getters with no backing fields; copy(radiusM = x) therefore also changes card, button, rounded
 * and the other radiusM aliases.
 */
data class RoundedCornerShapes(
    val radiusXS: Shape,
    val radiusS: Shape,
    val radiusM: Shape,
    val radiusL: Shape,
    val radiusXL: Shape,
    val radiusFull: Shape,
) {
    // Other names the screens read the radii under.
    val extraSmall: Shape get() = radiusXS
    val small: Shape get() = radiusS
    val smallShape: Shape get() = radiusS
    val shapeSmall: Shape get() = radiusS
    val roundedSmall: Shape get() = radiusS
    val medium: Shape get() = radiusM
    val ml: Shape get() = radiusM
    val rounded: Shape get() = radiusM
    val card: Shape get() = radiusM
    val cardShape: Shape get() = radiusM
    val button: Shape get() = radiusM
    val buttonShape: Shape get() = radiusM
    val field: Shape get() = radiusS
    val fieldShape: Shape get() = radiusS
    /**
     * In Default, radiusFull is RoundedCornerShape(50), a percentage rather than dp, so a 32dp
     * tall chip gets 16dp corners and becomes a full pill whatever its size.
     */
    val chip: Shape get() = radiusFull
    val chipShape: Shape get() = radiusFull
    val tag: Shape get() = radiusFull
    val itemShape: Shape get() = radiusM
    val imageShape: Shape get() = radiusM
    val image: Shape get() = radiusM
    val defaultShape: Shape get() = radiusM
    val containerShape: Shape get() = radiusL
    val cornerShape: Shape get() = radiusM
    val messageShape: Shape get() = radiusL
    val messageBubble: Shape get() = radiusL
    val iconShape: Shape get() = radiusS
    val icon: Shape get() = radiusS
    val dismissButton: Shape get() = radiusFull
    val tooltip: Shape get() = radiusS
    val placeholder: Shape get() = radiusS
    val placeholderShape: Shape get() = radiusS
    val badgeShape: Shape get() = radiusFull
    val progressBar: Shape get() = radiusFull
    val blurredImage: Shape get() = radiusL
    val title: Shape get() = radiusS
    val large: Shape get() = radiusL
    val shapeLarge: Shape get() = radiusL
    val cornerLarge: Shape get() = radiusL
    val dialog: Shape get() = radiusXL
    val full: Shape get() = radiusFull
    val circle: Shape get() = radiusFull
    val radiusMax: Shape get() = radiusFull

    /**
     * current can only be read from composable code; outside any provider it yields whatever
     * default LocalShapes was created with.
     */
    companion object {
        /** The RoundedCornerShapes the theme provides where it is read. */
        val current: RoundedCornerShapes
            @Composable
            @ReadOnlyComposable
            get() = ThemeLocals.LocalShapes.current

        /**
         * The 0 is a percentage, so corners stay square; JvmField exposes it to Java as a plain
         * static field instead of a getter.
         */
        @JvmField
        val zero = RoundedCornerShape(0)

        /** The radii the app's theme provides. */
        val Default = RoundedCornerShapes(
            radiusXS = RoundedCornerShape(4.dp),
            radiusS = RoundedCornerShape(8.dp),
            radiusM = RoundedCornerShape(12.dp),
            radiusL = RoundedCornerShape(16.dp),
            radiusXL = RoundedCornerShape(24.dp),
            radiusFull = RoundedCornerShape(50),
        )
    }

}
