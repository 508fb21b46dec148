/*
 * Resolves a color name into a flow of color Ints by wrapping a ColorHexFlow in a ColorIntFlow;
 * each lookup builds new cold flows that read context and colorResIds only as a fallback.
 */
package app.consent

import android.content.Context
import app.preferences2.ThemePreferences
import text.lookup.TextLookup

class ColorResolver(
    val context: Context,
    val store: ThemePreferences,
    val colorResIds: Map<String, Int>,
) : TextLookup {

    override fun lookup(colorName: String): ColorIntFlow {
        val mHexFlow =
            ColorHexFlow(store.themeColors.coroutineScope, colorName, this)
        return ColorIntFlow(mHexFlow, this)
    }
}
