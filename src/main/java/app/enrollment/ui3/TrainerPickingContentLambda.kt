/*
 * Composable body that lays out a padded column: a fixed subtitle, the trainer header built from
 * the given subtitle and email, a secondary notice, and two full-width buttons. It holds no state.
 * It reads only theme locals and string resources, and hands clicks to the two callbacks it was
 * built with.
 */
package app.enrollment.ui3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.button.OutlinedTextButton
import app.ui.buttons.textButton
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals
import t0.m0_2

internal class TrainerPickingContentLambda(
    private val subtitle: String,
    private val trainerEmail: String,
    private val retryAction: () -> Unit,
    private val onNavigateToVideo: () -> Unit,
) {

    /**
     * Must run inside composition, since it calls stringResource and reads ThemeLocals.
     */
    @Composable
    operator fun invoke() {
        Column(
            modifier =
                m0_2.d(
                    Modifier
                        .padding(
                            horizontal = Dimens.sizeSixteen,
                            vertical = Dimens.spacingTinyAlias,
                        ),
                ),
        ) {
            // This text comes from a string resource; the subtitle field is shown only by
            // TrainerHeader below.
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R2.string.video_interrupted_subtitle),
                style = ThemeLocals.primaryTypography.current.bodyLarge,
                color = ThemeLocals.colors.current.textPrimary,
            )
            TrainerHeader(
                subtitle = subtitle,
                trainerEmail = trainerEmail,
            )

            // Top padding of sizeSixteen separates this notice from the header.
            Text(
                modifier =
                    Modifier
                        .padding(
                            top = Dimens.sizeSixteen,
                        ),
                text = stringResource(id = R2.string.special_condition_problems_payment),
                style = ThemeLocals.secondaryTypography.current.bodyMedium,
                color = ThemeLocals.colors.current.textSecondary,
            )
            // The outlined button calls retryAction; fillMaxWidth after padding keeps the full
            // width, with the sizeThirtyTwo gap only above.
            OutlinedTextButton(
                modifier =
                    Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = Dimens.sizeThirtyTwo)
                        .fillMaxWidth(),
                onClick = retryAction,
                text = stringResource(id = R2.string.button_yes_pick_trainer),
            )

            // The plain text button calls onNavigateToVideo, with a smaller sizeSixteen gap above.
            textButton(
                modifier =
                    Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = Dimens.sizeSixteen)
                        .fillMaxWidth(),
                onClick = onNavigateToVideo,
                text = stringResource(id = R2.string.video_interrupted_button),
            )
        }
    }
}
