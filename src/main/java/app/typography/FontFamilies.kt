/*
 * Provides two font families, each with Light, Normal, SemiBold and Bold faces: the display family
 * resolves its faces through a private weight lookup on road_rage resources, and the body family
 * names its resources by numeric id.
 */
package app.typography

import androidx.compose.ui.text.font.Font
import app.R
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

object FontFamilies {

    /**
     * Any weight besides Light, Normal and SemiBold, such as Medium or Black, falls through to the
     * bold file registered as Bold.
     */
    private val FontWeight.font: Font
        get() = when(this){
            FontWeight.Light -> Font(R.font.road_rage_light, FontWeight.Light)
            FontWeight.Normal -> Font(R.font.road_rage_regular, FontWeight.Normal)
            FontWeight.SemiBold -> Font(R.font.road_rage_semibold, FontWeight.SemiBold)
            else -> Font(R.font.road_rage_bold, FontWeight.Bold)
        }

    val displayFontFamily = FontFamily(
        FontWeight.Normal.font,
        FontWeight.Light.font,
        FontWeight.SemiBold.font,
        FontWeight.Bold.font,
    )

    val bodyFontFamily = FontFamily(
        Font(2131296266, FontWeight.Normal),
        Font(2131296265, FontWeight.Light),
        Font(2131296267, FontWeight.SemiBold),
        Font(2131296264, FontWeight.Bold),
    )
}
