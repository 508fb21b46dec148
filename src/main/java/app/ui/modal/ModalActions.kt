/*
 * Builds the bottom action area of a modal as a column: a fixed "Skip" text button, a spacer, then
 * an outlined primary button. Each button receives its own caller callback. When `withBackground`
 * is set, the surface colour is applied before the navigation-bar and bottom padding, so the
 * background also fills the inset area.
 */
package app.ui.modal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.compose.screen.ThemeLocals
import app.ui.button.OutlinedTextButton
import app.ui.button.textButton
import app.ui.dimens11.Dimens

@Composable
internal fun showActions(
    modifier: Modifier,
    primaryButtonText: String,
    withBackground: Boolean,
    onPrimaryButtonClick: () -> Unit,
    onTextButtonClick: () -> Unit,
) {
    // Modifier order matters here. The background is added before `navigationBarsPadding`, so it
    // extends under the system navigation bar instead of stopping above it.
    val modifierWithBackground = if (withBackground) {
        modifier.background(ThemeLocals.colors.current.surface, RectangleShape)
    } else {
        modifier
    }
    Column(
        modifier = modifierWithBackground.navigationBarsPadding().padding(bottom = Dimens.sizeSixteen),
        horizontalAlignment = Alignment.Start,
    ) {
        // The label is a literal, not a string resource, so it is not localized. The trailing
        // lambda only forwards the click to `onTextButtonClick`.
        textButton(
            modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.sizeSixteen),
            text = "Skip"
        ) {
            onTextButtonClick()
        }
        Spacer(modifier = Modifier.height(Dimens.sizeEight))
        OutlinedTextButton(
            text = primaryButtonText,
            modifier = Modifier.fillMaxWidth()
                .padding(horizontal = Dimens.sizeSixteen, vertical = Dimens.sizeEight),
            onClick = onPrimaryButtonClick,
        )
    }
}
