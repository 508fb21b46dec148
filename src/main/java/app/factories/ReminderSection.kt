/*
 * Picks the reminder strings and the theme spacing from the member unit and the screen width, then
 * hands both to the wrapped content through composition locals. BLOOM units get their own strings
 * and every other unit gets the default set.
 */
package app.factories

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import app.ui.theme.ThemeDefaults
import com.talratix.guarda.domain.member.MemberUnitType

@Composable
fun ReminderSection(
    currentUnit: MemberUnitType,
    content: @Composable () -> Unit
) {
    val strings = when (currentUnit) {
        MemberUnitType.BLOOM -> ReminderStringSets.bloomStrings
        else -> ReminderStringSets.defaultStrings
    }

    val screenWidthDp = LocalConfiguration.current.screenWidthDp
    // The spacing is picked again whenever the screen width changes.
    val spacing = remember(screenWidthDp) {
        // A width of 360 dp or less gets compact spacing; for example, 360 is compact and 361 uses
        // ThemeDefaults.defaultTheme.
        if (screenWidthDp <= 360) {
            ThemeDefaults.compactSpacing
        } else {
            ThemeDefaults.defaultTheme
        }
    }

    CompositionLocalProvider(
        ThemeDefaults.baseSpec provides spacing,
        ReminderStringSets.stringsProvider provides strings,
        content = content
    )
}
