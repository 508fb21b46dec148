/*
 * Shows a label centred in a full-size box: a text resource picked by an error flag, with the
 * count in a larger headline style under it. It fits the same AnimatedVisibilityScope content slot
 * as the other content classes, but its layout reads only isError and count.
 */
package app.workout3

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals.LocalColors
import app.compose.screen.ThemeLocals.LocalTypography

private class CountLabel(val isError: Boolean, val count: Int) :
    @Composable
    ((androidx.compose.animation.AnimatedVisibilityScope) -> Unit) {
    @Composable
    override fun invoke(scope: androidx.compose.animation.AnimatedVisibilityScope) {
        Box(modifier = Modifier.fillMaxSize()) {
            Column(
                modifier = Modifier.align(Alignment.Center),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The resource id is chosen from two fixed literal ids by isError, so changing the
                // message means changing these ids.
                Text(
                    text = stringResource(if (isError) 2131964186 else 2131964184),
                    color = LocalColors.current.onBackground,
                    style = LocalTypography.current.bodyLarge
                )
                // A spacingTiny gap separates the label from the number.
                Spacer(modifier = Modifier.height(Dimens.spacingTiny))
                // The count is shown as plain digits with no formatting, so 0 shows "0" and -3
                // shows "-3".
                Text(
                    text = count.toString(),
                    color = LocalColors.current.onBackground,
                    style = LocalTypography.current.headlineMedium,
                )
            }
        }
    }
}
