/*
 * Lays out the session-completed body as a centered, vertically scrolling column. It shows an
 * animation of contentWidth size that uses the state's ptImage, then a heading, then a body line
 * built from ptName. The bottom padding equals the footer height passed in p2, so the last text
 * can scroll clear of the sticky footer.
 */
package app.cv.session3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import app.compose.screen.ThemeLocals
import app.ui.compose6.RiveAnimation
import spacing.Spacing

class SessionCompletedColumn(
    private val state: SessionCompletedUiState,
) {
    // p1 is the column scope, p2 the height taken by the sticky footer.
    @Composable
    operator fun invoke(p1: Any?, p2: Any?) {
        // p2 must be a Dp, or this cast throws.
        val footerHeight = p2 as Dp
        // Spacing.medium is used both as the side padding and as the vertical gap between the
        // animation, the heading and the body text.
        val horizontalPadding = Spacing.medium
        // The padding modifiers come before verticalScroll, so the insets stay fixed around the
        // scrolling area instead of scrolling away with the content.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = footerHeight)
                .padding(horizontal = horizontalPadding)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.size(Spacing.extraLarge))
            Box(Modifier.size(contentWidth)) {
                // ptImage reaches the animation under the pt_image key. Until preferences load,
                // the value passed is the empty default.
                RiveAnimation(
                    modifier = Modifier.size(contentWidth),
                    url = "https://cdn.appvendor.example/assets/assets/animations/cv/assessment/ma_cv_initialassessment_success.riv",
                    imageAssets = mapOf("pt_image" to state.ptImage),
                )
            }
            Spacer(Modifier.size(horizontalPadding))
            Text(
                text = stringResource(2131951979),
                color = ThemeLocals.LocalColors.current.textPrimary,
                textAlign = TextAlign.Center,
                style = ThemeLocals.LocalHeadingTypography.current.bold,
            )
            Spacer(Modifier.size(horizontalPadding))
            // ptName fills the string's format argument. Before preferences load, it is the empty
            // default, so the sentence renders without a name.
            Text(
                text = stringResource(2131951978, state.ptName),
                color = ThemeLocals.LocalColors.current.textPrimary,
                textAlign = TextAlign.Center,
                style = ThemeLocals.LocalBodyTypography.current.regular,
            )
        }
    }
}
