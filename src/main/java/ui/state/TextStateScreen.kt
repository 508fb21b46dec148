/*
 * Shows a fixed general error as a text-only feedback card, using the shared error message in the
 * theme's medium body style.
 */
package ui.state

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose.screen.ThemeLocals
import app.ui.feedback.FeedbackCard
import com.talratix.guarda.R

object TextStateScreen {

    @Composable
    internal fun Content(modifier: Modifier) {
        // Icon, subtitle and button handler are all null here.
        FeedbackCard(
            modifier = modifier,
            iconResId = null,
            subtitle = null,
            message = stringResource(R.string.errorscreen_shared_errormessage_text),
            messageStyle = ThemeLocals.LocalTypography.current.bodyMedium,
            primaryButtonOnClick = null
        )
    }

}
