/*
 * Composables for centred questionnaire text: a title line that falls back to a default string,
 * and a bold title over a secondary description for one answer option.
 */
package app.form

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.talratix.guarda.clinical.R
import localization.t
import model.AnswerOption
import app.compose.screen.ThemeLocals.LocalBoldTypography
import app.compose.screen.ThemeLocals.LocalColors
import app.compose.screen.ThemeLocals.LocalRegularTypography

@Composable
public fun showLabel(text: String?) {
    // Null or empty text shows the default title resource, and anything else goes through t before
    // display.
    val resolved = if (text.isNullOrEmpty()) stringResource(R.string.questionnaire_default_title) else t(text)
    Text(
        text = resolved,
        modifier = Modifier.fillMaxWidth(),
        color = LocalColors.current.textSecondary,
        textAlign = TextAlign.Center,
        style = LocalRegularTypography.current.bodySmall
    )
}

@Composable
public fun showOptionLabels(option: AnswerOption) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // Both lines pass through t. The title uses primary colour with bold typography, and the
        // description uses secondary colour with regular typography.
        Text(
            text = t(option.title),
            modifier = Modifier.fillMaxWidth(),
            color = LocalColors.current.textPrimary,
            textAlign = TextAlign.Center,
            style = LocalBoldTypography.current.bodyMedium
        )
        Text(
            text = t(option.description),
            modifier = Modifier.fillMaxWidth(),
            color = LocalColors.current.textSecondary,
            textAlign = TextAlign.Center,
            style = LocalRegularTypography.current.bodySmall
        )
    }
}
