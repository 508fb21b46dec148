/*
 * Draws one intro step as a centered, scrollable column: an optional animation and icon, a
 * message, an optional tip, an optional animated progress bar, and then either an action button or
 * a fixed bottom space. The progress bar's target starts at 0. On first entry, a launched effect
 * switches it to progressInfo.progress, so the bar animates over progressInfo.duration
 * milliseconds.
 */
package evvevio.content

import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.badges4.FloatAnimation
import app.game.components.AnimationLottie
import app.game.components.IconContent
import app.game.components.InfoLabel
import app.game.components.IntroActionButton
import app.game.components.MessageWithResArg
import app.game.components.PercentProgress
import app.ui.dimens11.Dimens
import app.ui.spacing.VerticalSpace
import com.talratix.guarda.game.common.evvevio.ProgressInfo
import evvevio.EvveVioStepItem
import evvevio.dimens.IntroDimens

/**
 * Intro + progress step.
 *
 * @param item            Step content
 * @param progressInfo    Target progress and duration of the progress animation.
 */
@Composable
fun EvveVioStepContent(
    modifier: Modifier,
    item: EvveVioStepItem,
    progressInfo: ProgressInfo,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(top = Dimens.SECTION_SPACING, bottom = Dimens.ITEM_SPACING),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // Each optional part is drawn only when its item field is non-null.
        item.animation?.let {
            AnimationLottie(
                Modifier.padding(horizontal = Dimens.HORIZONTAL_PADDING),
                it,
                IntroDimens.ANIMATION_SIZE
            )
        }

        item.icon?.IconContent()

        Spacer(modifier = Modifier.height(Dimens.ITEM_SPACING))

        item.text.MessageWithResArg(
            textAlign = item.textAlignment,
            font = item.font,
        )

        // The tip brings its own spacer, so no gap is left when there is no tip.
        item.tip?.let {
            Spacer(modifier = Modifier.height(Dimens.ITEM_SPACING))
            it.InfoLabel()
        }

        if (item.showProgress) {
            // rememberSaveable keeps the flag across recreation, so the target is already the full
            // progress after a configuration change.
            var showProgress by rememberSaveable { mutableStateOf(false) }
            val progress by FloatAnimation(
                targetValue = if (showProgress) progressInfo.progress else 0f,
                animationSpec = tween(durationMillis = progressInfo.duration.toInt())
            )

            // The Unit key runs this once each time the block enters composition, which moves the
            // target from 0 to the real progress.
            LaunchedEffect(Unit) {
                showProgress = true
            }

            Spacer(modifier = Modifier.height(Dimens.ITEM_SPACING))
            progress.PercentProgress()
        }

        Spacer(modifier = Modifier.weight(1f))

        // With no action, a fixed BOTTOM_SPACING space is drawn instead of the top spacer and
        // button.
        item.action?.let {
            Spacer(modifier = Modifier.height(Dimens.SECTION_SPACING))
            it.IntroActionButton(
                verticalSpacing = item.verticalSpacing,
                paddingBottom = item.paddingBottom
            )
        } ?: VerticalSpace(Modifier, Dimens.BOTTOM_SPACING)
    }
}
