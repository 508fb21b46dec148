/*
 * Supplies the static pageCache composition local, which defaults to NpsStrings(), and two
 * NpsStrings presets it can be given.
 */
package app.wizard.ui

import androidx.compose.runtime.staticCompositionLocalOf

internal object WizardConstants {
    val pageCache = staticCompositionLocalOf { NpsStrings() }
    val defaultText = NpsStrings()
    val quateTix = NpsStrings(2131953133)
}
