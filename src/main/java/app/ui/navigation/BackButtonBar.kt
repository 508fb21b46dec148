/*
 * Shows a screen whose top bar carries a back action and whose body shows the given text, with the
 * background colour taken from the theme locals.
 */
package app.ui.navigation

import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.compose.screen.ThemeLocals
import kitunlocked.ui.KitUnlockedContent
import colors.AppColors

@Composable
fun BackButtonBar(onBackButtonClick: () -> Unit, text: String?) {
    Scaffold(
        topBar = {
            KitUnlockedContent(
                onClick = onBackButtonClick,
            )
        },
        containerColor = (ThemeLocals.stylePadding.current as AppColors).background,
    ) {
        // A null text is shown as an empty string instead of failing.
        Text(
            text = text.orEmpty(),
        )
    }
}
