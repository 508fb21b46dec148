/*
 * Shows a question's text as a padded, full-width headline, and composes nothing when the text is
 * null.
 */
package app.ui.question

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.screen.ThemeLocals
import app.ui.dimens11.Dimens

/** A pelvic profile question's [text] above its options; nothing with none. */
@Composable
fun JalnoVanQuestionTemplate(text: String?) {
    // A null text leaves no empty padded slot above the options.
    if (text != null) {
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth().padding(Dimens.m),
            color = ThemeLocals.LocalColors.current.textPrimary,
            style = ThemeLocals.LocalTypography.current.headlineMedium,
        )
    }
}
