/*
 * Scaffold body lambda object that lays out a top navigation host inside the scaffold's padding,
 * configured with the theme's screen background and a leave-button label, and hosts ActionContent
 * wired to the continue callback.
 */
package jalnovan.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose.screen.ThemeLocals
import app.content.ActionContent
import ui.topnav.TopNavigationConfigs
import app.topnav.TopNavigationHost
import colors.AppColors
import com.talratix.guarda.R

class ScaffoldContent(val onContinueButtonClicked: () -> Unit) :
    (PaddingValues, Composer, Int) -> Unit {
    @Composable
    override fun invoke(
        paddingValues: PaddingValues,
        composer: Composer,
        changed: Int
    ) {
        // Applying the Scaffold's padding keeps the host clear of the scaffold's own insets and
        // bars.
        TopNavigationHost(
            Modifier.padding(
                paddingValues,
            ),
            TopNavigationConfigs.create(
                false,
                (
                    ThemeLocals.LocalAppColors.current
                        as AppColors
                ).screenBackground,
                null,
                0.0f,
                stringResource(R.string.leave_button),
                false,
                0L,
                null,
            ),
            content = ActionContent(onContinueButtonClicked, 2),
        )
    }
}
