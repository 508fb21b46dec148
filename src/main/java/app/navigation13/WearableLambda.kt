@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.navigation13

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import a1.j_2
import app.navigation13.WearablePairingScreen.PairingContent
import app.assessment.ui.DispatchFunction0
import com.talratix.guarda.domain.wearable.Device
import com.talratix.guarda.program.transition.ui.ProgramTransitionScreens
import com.talratix.guarda.program.transition.ui.ProgramTransitionViewModel
import motivation.PaddingContentLambda
import program.transition.ProgramTransitionUiState
/**
 * Scaffold content: [functionProvider] 0 renders the wearable pairing list,
 * any other value renders the program transition screen.
 */
class FunctionLambda(
    val state: Any,
    val valueProvider: Any,
    val functionProvider: Int,
) : Function3<PaddingValues, Composer, Int, Unit> {
    /**
     * The changed argument carries bit flags. The low pair (0x6) covers paddingValues, and bit 0x1
     * plus the 0x10 pair feed the check before either branch draws.
     */
    override fun invoke(
        paddingValues: PaddingValues,
        composer: Composer,
        changed: Int,
    ) {
        @Suppress("NAME_SHADOWING") var changed = changed
        // If neither 0x6 bit is set, they are filled from composer.changedInstance(paddingValues): 0x4 if it
        // returns true, 0x2 if not. For example, 0x0 becomes 0x4 or 0x2.
        if (changed and 0x6 == 0) {
            changed = changed or if (composer.changedInstance(paddingValues)) 0x4 else 0x2
        }
        when (functionProvider) {
            0 -> {
                // Branch 0 requires state to be a WearablePairingState and valueProvider to be a
                // WearablePairingActions, or the cast throws ClassCastException.
                val state = state as WearablePairingState
                val actions = valueProvider as WearablePairingActions
                // With changed 0x12, the second argument is false. Any other value of the 0x13
                // bits makes it true.
                if (composer.shouldExecute(changed and 0x13 != 0x12, changed and 0x1)) {
                    val currentState = state.devices
                    val isEnabled = state.enabled
                    val currentOnPairDevice = composer.changed(actions)
                    var onPairDevice = composer.rememberedValue()
                    // A new reference to actions::onPairDevice is built and passed to composer.s
                    // only when composer.changed(actions) is true or composer.rememberedValue() returned Composer.Empty.
                    // Otherwise the value from composer.rememberedValue() is used as is.
                    if (currentOnPairDevice || onPairDevice === Composer.Empty) {
                        onPairDevice = actions::onPairDevice
                        composer.updateRememberedValue(onPairDevice)
                    }
                    PairingContent(
                        paddingValues,
                        currentState,
                        isEnabled,
                        onPairDevice as (Device) -> Unit,
                        composer,
                        changed and 0xe,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Any functionProvider other than 0 requires a ProgramTransitionUiState and a
                // ProgramTransitionViewModel.
                val uiState = state as ProgramTransitionUiState
                val viewModel = valueProvider as ProgramTransitionViewModel
                if (composer.shouldExecute(changed and 0x13 != 0x12, changed and 0x1)) {
                    val titleRes = uiState.titleRes
                    val currentOnActionClick = composer.changed(viewModel)
                    var onActionClick = composer.rememberedValue()
                    // This follows the same rule as the pairing branch: the DispatchFunction0 is
                    // rebuilt only on a true composer.changed(viewModel) or the Composer.Empty value.
                    if (currentOnActionClick || onActionClick === Composer.Empty) {
                        onActionClick = DispatchFunction0(viewModel, 7)
                        composer.updateRememberedValue(onActionClick)
                    }
                    val composable =
                        j_2.c(
                            -2053272648,
                            PaddingContentLambda(paddingValues, viewModel, 4),
                            composer,
                        )
                    ProgramTransitionScreens.showActionText(
                        titleRes,
                        onActionClick as Function0<Unit>,
                        composable,
                        composer,
                        0x180,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
