/*
 * Shows the title content at the bottom centre of the enclosing Box during the guide stages. It
 * slides it up and fades it out once the stage leaves them. While a cancel confirmation is
 * visible, nothing is composed at all.
 */
package app.sessionsetup

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.dimens11.Dimens
import com.talratix.guarda.cv.session.ui.deviceplacement.SessionSetupStage

@Composable
fun BoxScope.StageTransition(
    stage: SessionSetupStage, cancelConfirmationVisible: Boolean, trainingTime: Int
) {
    // This check removes the whole AnimatedVisibility from composition, so hiding through it skips
    // the 1500 ms exit animation.
    if (!cancelConfirmationVisible) {
        val isGuideStage = (
                stage == SessionSetupStage.SETUP
                        || stage == SessionSetupStage.PLACEMENT
                        || stage == SessionSetupStage.PLACEMENT_FINISHING
                )

        // The negative offset moves the content up by its full height. No enter transition is
        // given, so the library's default enter applies.
        AnimatedVisibility(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(horizontal = Dimens.screenHorizontalPadding)
                .padding(bottom = Dimens.screenBottomPadding),
            visible = isGuideStage,
            exit = slideOutVertically(
                targetOffsetY = { fullHeight -> -fullHeight },
                animationSpec = tween(1500)
            ) +
                    fadeOut(
                        animationSpec = tween(1500)
                    )
        ) {
            // TitleContent(trainingTime) returns a function, which is called here with the
            // AnimatedVisibilityScope receiver.
            TitleContent(trainingTime)(this)
        }
    }
}
