/*
 * Builds a body that receives PaddingValues and shows a top navigation bar over content, with kind
 * choosing the feedback screen or the guardian screen. Both branches fold whether the padding
 * changed into dirty and skip when allowed. They pad the bar with the given insets and pass
 * pageState to scrollElevation. The feedback branch also remembers two action callbacks and a
 * toast dismiss callback, and shows a toast whose visibility comes from the shared MutableState.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.game.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import a1.j_2
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.oncall.feedback.CysaRexUiState
import app.oncall.feedback.CysaRexViewModel
import feedbackactions.PrimaryActionReference
import feedbackactions.SecondaryActionReference
import app.compose.screens2.GuardianViewModel
import guardianbar.GuardianActionsLambda
import guardiancontent.GuardianContentLambda
import toast.CustomToast
import app.ui.components4.ToastDataConfig
import topnav.TopNavigationBar
import topnav.scrollElevation
import ui.topnav.TopNavigationConfigs
/**
 * kind selects the screen. 0 is on-call feedback, with firstArg an CysaRexViewModel and
 * secondArg the toast-visibility MutableState. Any other value is the guardian screen, with
 * firstArg the back callback and secondArg a GuardianViewModel. Arguments of the wrong type throw
 * ClassCastException at the casts.
 */
class ScreenContentLambda(
    val pageState: LazyListState,
    val firstArg: Any?,
    val secondArg: Any?,
    val kind: Int,
) : (PaddingValues, Composer, Int) -> Unit {

    /**
     * paddingValues is applied as padding to the navigation bar in both branches.
     */
    override fun invoke(paddingValues: PaddingValues, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                val viewModel = firstArg as CysaRexViewModel
                val isToastVisible = secondArg as MutableState<Boolean>
                var dirty = changed
                // When bits 1-2 are 0 the caller left the padding's state open; only then is it
                // compared, adding 4 if it changed or 2 if not, so changed 0 with new padding
                // gives 4.
                if ((dirty and 6) == 0) {
                    dirty = dirty or (if (composer.changed(paddingValues)) 4 else 2)
                }
                // Skips only when bits 1 and 4 are set and bit 0 is clear (masked value 18): dirty
                // 18 skips, 20 runs.
                if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                    val modifier = Modifier
                    val paddedModifier = modifier.padding(paddingValues)
                    val title = J1.g_2.g(composer, 2131967121)
                    val elevation = scrollElevation(pageState, 0.0f, composer, 0, 3)
                    // uiState.value is cast to CysaRexUiState and throws ClassCastException for
                    // any other state; the flag is passed as is here.
                    val isMaxErrorsReached = (viewModel.uiState.value as CysaRexUiState).isMaxErrorsReached
                    val primaryChanged = composer.changedInstance(viewModel)
                    // Each rememberedValue call reads the next slot in order, so the primary
                    // callback must be read before the secondary one on every run; both are
                    // rebuilt only when the viewModel instance changes.
                    var onPrimaryAction = composer.rememberedValue()
                    if (primaryChanged || onPrimaryAction === Composer.Empty) {
                        onPrimaryAction = PrimaryActionReference(viewModel, 3)
                        composer.updateRememberedValue(onPrimaryAction)
                    }
                    // The same flag, negated, becomes the secondary action's enabled value.
                    val isSecondaryEnabled = !(viewModel.uiState.value as CysaRexUiState).isMaxErrorsReached
                    val secondaryChanged = composer.changedInstance(viewModel)
                    var onSecondaryAction = composer.rememberedValue()
                    if (secondaryChanged || onSecondaryAction === Composer.Empty) {
                        onSecondaryAction = SecondaryActionReference(viewModel, 3)
                        composer.updateRememberedValue(onSecondaryAction)
                    }
                    // The bar's content is JourneyComposeLambda kind 0, which shows FeedbackScreen
                    // with the same pageState and viewModel.
                    TopNavigationBar(
                        paddedModifier,
                        TopNavigationConfigs.withPrimaryAndSecondaryActions(
                            0L,
                            null,
                            null,
                            0L,
                            isMaxErrorsReached,
                            false,
                            isSecondaryEnabled,
                            elevation,
                            title,
                            0L,
                            onPrimaryAction as () -> Unit,
                            onSecondaryAction as () -> Unit,
                            composer,
                            25983,
                        ),
                        null,
                        null,
                        null,
                        null,
                        j_2.c(1988089686, JourneyComposeLambda(0, pageState, viewModel), composer),
                        composer,
                        1572864,
                        60,
                    )
                    val toastModifier = modifier.fillMaxWidth(1.0f)
                    // Reading isToastVisible.value here makes this body compose again when the
                    // toast's visibility changes.
                    val toastConfig = ToastDataConfig(2131960655, null, null, isToastVisible.value, true, 38)
                    var onToastDismiss = composer.rememberedValue()
                    // Nothing is compared before reuse, so the dismiss callback is created once
                    // and stays bound to the first isToastVisible for this slot.
                    if (onToastDismiss === Composer.Empty) {
                        onToastDismiss = MultiStepLambda(isToastVisible, 0)
                        composer.updateRememberedValue(onToastDismiss)
                    }
                    CustomToast(
                        toastModifier,
                        toastConfig,
                        0L,
                        0L,
                        null,
                        null,
                        onToastDismiss as () -> Unit,
                        composer,
                        1572934,
                        60,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val onBack = firstArg as () -> Unit
                val viewModel = secondArg as GuardianViewModel
                var dirty = changed
                if ((dirty and 6) == 0) {
                    dirty = dirty or (if (composer.changed(paddingValues)) 4 else 2)
                }
                // Same skip rule as the feedback branch.
                if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                    val paddedModifier = Modifier.padding(paddingValues)
                    val title = J1.g_2.g(composer, 2131960059)
                    // pageState drives both the bar's elevation and GuardianContentLambda.
                    val state = pageState
                    // The bar gets onBack as its back action and GuardianActionsLambda for its
                    // actions, with GuardianContentLambda as content.
                    TopNavigationBar(
                        paddedModifier,
                        TopNavigationConfigs.withBackAndActions(
                            false,
                            0L,
                            null,
                            true,
                            scrollElevation(state, 0.0f, composer, 0, 3),
                            title,
                            onBack,
                            j_2.c(727226842, GuardianActionsLambda(viewModel, 3), composer),
                            composer,
                            4991,
                        ),
                        null,
                        null,
                        null,
                        null,
                        j_2.c(1353259718, GuardianContentLambda(viewModel, state), composer),
                        composer,
                        1572864,
                        60,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
