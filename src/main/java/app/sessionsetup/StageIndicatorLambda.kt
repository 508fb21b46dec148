/*
 * Wraps StageLabel so AnimatedVisibility content can show it, filling the available space with
 * horizontal padding from Dimens. stageIndex passes through as the label's string resource id.
 */
package app.sessionsetup

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.dimens11.Dimens

/**
 * Renders the stage text label inside an AnimatedVisibility.
 */
internal class StageIndicatorLambda(
    private val stageIndex: Int,
) {
    @Composable
    fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        SessionSetupComposables.StageLabel(
            stageIndex = stageIndex,
            modifier = Modifier.fillMaxSize().padding(horizontal = Dimens.spacingTinyAlias),
        )
    }
}
