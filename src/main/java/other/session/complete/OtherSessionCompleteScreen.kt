/*
 * Shows the end-of-session screen as a centred column with a title and an image chosen by session
 * type, a line ending in the duration, and a button pinned to the bottom. All values come from the
 * passed OtherSessionCompleteUiState, and both clicks go straight to the caller's lambdas, so the
 * screen keeps no state of its own.
 */
package other.session.complete

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalBodyTypography
import app.compose.screen.ThemeLocals.LocalTypography
import app.ui.button.ActionButton
import app.ui.dimens11.Dimens
import com.talratix.guarda.R

@Composable
fun OtherSessionCompleteContent(
    modifier: Modifier,
    uiState: OtherSessionCompleteUiState,
    onContinueButtonClick: () -> Unit,
    onRepeatSessionButtonClick: () -> Unit,
) {
    // The title checks isMindfulness and the image checks isMovement, so each choice falls back to
    // its own else branch.
    val sessionType = uiState.sessionType

    Column(
        modifier =
            modifier.fillMaxSize().padding(horizontal = Dimens.sizeSixteen),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(Dimens.sizeThirtyTwo))

        Text(
            text =
                stringResource(
                    if (sessionType.isMindfulness()) R.string.session_complete_mindfulness_title else R.string.session_complete_movement_title,
                ),
            modifier = Modifier.fillMaxWidth(),
            color = LocalAppColors.current.textPrimary,
            textAlign = TextAlign.Center,
            style = LocalTypography.current.labelLarge,
        )

        Spacer(modifier = Modifier.height(Dimens.sizeSixteen))

        // Joins two string resources with a space; the second is formatted with uiState.duration,
        // so a duration of 5 fills that string's argument with 5.
        Text(
            text =
                stringResource(R.string.session_complete_mindfulness_content) +
                    " " + stringResource(R.string.screen_splash_nux_text_min, uiState.duration),
            modifier = Modifier.fillMaxWidth(),
            color = LocalAppColors.current.textPrimary,
            textAlign = TextAlign.Center,
            style = LocalBodyTypography.current.bodyMedium,
        )

        Spacer(modifier = Modifier.height(Dimens.sizeThirtyTwo))

        Image(
            painter =
                painterResource(
                    if (sessionType.isMovement()) R.drawable.img_breathe_in_out else R.drawable.img_relax,
                ),
            contentDescription = null,
        )

        // The weighted spacer fills all leftover height, which pushes the button to the bottom
        // whatever the screen size.
        Spacer(modifier = Modifier.weight(1f, true))


        // The primary text runs onContinueButtonClick and the secondary text runs
        // onRepeatSessionButtonClick.
        ActionButton(
            text = stringResource(R.string.session_complete_continue_button_title),
            secondaryText = stringResource(R.string.session_complete_repeat_button_title),
            horizontalPadding = Dimens.buttonHorizontalPadding,
            onClick = onContinueButtonClick,
            onSecondaryClick = onRepeatSessionButtonClick
        )
    }
}
