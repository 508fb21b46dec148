@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui7

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import a1.j_2
import androidx.compose.material.r1_2
import app.compose.screen.ThemeLocals
import app.navigation18.ActivityNavigationObserver
import colors.AppColors
import app.ui.components4.OnLifecycleEvents
import academy.navigation.ReceiverEventFunction
import kotlin.jvm.functions.Function0
import app.dashboard.callbacks.InAppMessageActionLambda
import app.activity2.ProfileUiState
import app.activity2.ProfileViewModel
import restart.RestartGroupLambda
import t0.m0_2

/**
 * activity never reaches the content. It only feeds the dirty bits and RestartGroupLambda.
 */
fun showResumeContent(
    activity: ActivityNavigationObserver,
    viewModel: ProfileViewModel,
    onBackAction: Function0<Unit>,
    composer: Composer,
    changed: Int,
) {
    val restartComposer = composer.startRestartGroup(635841065)
    // Each argument adds one of two bits: 4 or 2, 32 or 16, 256 or 128. If all three add the lower
    // bit and changed adds nothing, dirty = 146, and 146 and 0x93 = 146, so r gets false.
    val dirty = changed or
        (if (restartComposer.changed(activity)) 4 else 2) or
        (if (restartComposer.changed(viewModel)) 32 else 16) or
        (if (restartComposer.changed(onBackAction)) 256 else 128)
    if (restartComposer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        restartComposer.startDefaults()
        if ((changed and 1) != 0 && !restartComposer.defaultsInvalid) {
            restartComposer.skipToGroupEnd()
        }
        restartComposer.endDefaults()
        // The state is read once per run and handed to ContentLambda kind 0 as a fixed value, not
        // as the flow.
        val value = viewModel.state.value as ProfileUiState
        val vmChanged = restartComposer.changed(viewModel)
        var onResume = restartComposer.rememberedValue()
        if (vmChanged || onResume === Composer.Empty) {
            onResume = ReceiverEventFunction(0, viewModel, ProfileViewModel::class.java, "onResume", "onResume()V", 0, 6)
            restartComposer.updateRememberedValue(onResume)
        }
        OnLifecycleEvents(
            null,
            null,
            null,
            onResume as () -> Unit,
            null,
            null,
            null,
            null,
            restartComposer,
            0,
            503,
        )
        val modifier = m0_2.g(Modifier.fillMaxSize())
        val backgroundColor = (restartComposer.consume(ThemeLocals.localColors) as AppColors).backgroundColor
        r1_2.a(
            modifier,
            null,
            j_2.c(1570327790, InAppMessageActionLambda(onBackAction), restartComposer),
            null,
            null,
            null,
            0,
            false,
            null,
            0.0f,
            0L,
            0L,
            0L,
            backgroundColor,
            0L,
            j_2.c(-281690393, ContentLambda(0, value, viewModel), restartComposer),
            restartComposer,
            384,
            98298,
        )
    } else {
        restartComposer.skipToGroupEnd()
    }
    // Registers how to recompose this function when its scope is invalidated.
    val scope = restartComposer.Z()
    if (scope != null) {
        // This gets the caller's changed, not dirty, so a restart recomputes the argument bits.
        scope.d = RestartGroupLambda(activity, viewModel, onBackAction, changed, 2)
    }
}
