/*
 * Lays out one setup step as a full-size, top-aligned column: a fixed top gap, then an optional
 * title and subtitle, then a PaywallStep that fills the remaining height. Texts and the animation
 * come from the targetState passed to invoke. The constructor's setupState and its three callbacks
 * go to PaywallStep unchanged, so the two states may differ.
 */
package app.setup.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.dimens11.Dimens
import com.talratix.guarda.mind.setup.ui.SetupState

class SetupScreenContent(
    private val setupState: SetupState,
    private val onPrimaryClick: () -> Unit,
    private val onSecondaryClick: () -> Unit,
    private val onDismiss: () -> Unit,
) {

    @Composable
    operator fun invoke(
        targetState: SetupState
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(Modifier.height(Dimens.sizeSixtyFour))

            // A null title resource draws nothing.
            targetState.titleResId?.let {
                showScreen(
                    text = stringResource(it)
                )
            }
            // The subtitle's top spacer is inside this block, so a state without a subtitle leaves
            // no extra gap.
            targetState.subtitleResId?.let {
                Spacer(Modifier.height(Dimens.subtitleTopSpacing))
                SetupSubtitle(text = stringResource(it))
            }

            Spacer(Modifier.height(Dimens.spacingTiny))

            // weight(1f) gives this step all the height the spacers and texts leave.
            PaywallStep(
                modifier = Modifier.weight(1f),
                lottieResId = targetState.animationResId,
                setupState = setupState,
                onPrimaryClick = onPrimaryClick,
                onSecondaryClick = onSecondaryClick,
                onDismiss = onDismiss
            )
        }
    }
}
