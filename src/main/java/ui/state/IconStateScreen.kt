/*
 * Shows a fixed connection error as a feedback card with an info icon and the shared connection
 * error message in the theme's medium body text style.
 */
package ui.state

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose.screen.ThemeLocals
import app.ui.feedback.FeedbackCard
import com.talratix.guarda.R

object IconStateScreen {

    @Composable
    internal fun Content(modifier: Modifier) {
        // Subtitle and primary button handler are both null; the caller supplies only layout
        // through modifier.
        FeedbackCard(
            modifier = modifier,
            subtitle = null,
            message = stringResource(R.string.errorscreen_shared_connectionerrormessage_text),
            iconResId = R.drawable.icon_workout_info2,
            messageStyle = ThemeLocals.LocalTypography.current.bodyMedium,
            primaryButtonOnClick = null
        )
    }

}
