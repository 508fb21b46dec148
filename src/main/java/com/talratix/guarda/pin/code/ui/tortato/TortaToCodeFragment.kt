/*
 * Shows the screen for entering a new PIN. The title, subtitle and progress bar come from the view
 * model's state. The toolbar arrow and the system back key both go to onToolbarOrBackPressed. The
 * host activity finishes once the state's shouldFinishActivity becomes true. On every resume, the
 * new PIN, its confirmation, the four digits and the step counter are cleared and the buttons are
 * enabled again.
 */
package com.talratix.guarda.pin.code.ui.tortato

import android.os.Bundle
import android.view.View
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import com.talratix.guarda.pin.code.R
import com.talratix.guarda.pin.code.logic.shared.PinCodeCameFromAction
import tortato.TortaToCodeFragmentBase
import tortato.TortaToCodeViewModel
import pin.code.ui.PinCodeHeader
import screennav.applyScreenTransitions

internal class TortaToCodeFragment : TortaToCodeFragmentBase() {

    val viewModel: TortaToCodeViewModel by viewModels()

    init {
        applyScreenTransitions(this)
    }

    @Composable
    override fun Content() {
        // This is read during composition, so a change in state recomposes the screen and restarts
        // the LaunchedEffect below.
        val shouldFinishActivity = viewModel.state.value.shouldFinishActivity

        val title = stringResource(R.string.define_pin_code_title)

        // The explanatory subtitle appears only for the authentication-start flow; every other
        // action gets an empty string.
        val subtitle = if (viewModel.state.value.pinCodeCameFromAction.isAuthenticationStartTortaToCode()) {
            stringResource(R.string.auth_pin_code_bottom_information)
        } else {
            ""
        }

        // The progress bar is shown only when the flow started from settings, whether defining or
        // inserting a PIN.
        val isSettingsInitiatedFlow = when (viewModel.state.value.pinCodeCameFromAction) {
            PinCodeCameFromAction.SETTINGS_DEFINE_PIN_CODE,
            PinCodeCameFromAction.SETTINGS_INSERT_PIN_CODE -> {
                true
            }
            else -> {
                false
            }
        }

        // remember keyed on viewModel keeps the same function reference across recompositions, so
        // PinCodeHeader is not handed a new lambda each time.
        val onToolbarPressed = remember(viewModel) { viewModel::onToolbarOrBackPressed }

        PinCodeHeader(
            viewModel,
            title,
            subtitle,
            launchProgressBar = isSettingsInitiatedFlow,
            onBackButtonClick = onToolbarPressed
        )

        val onBackPressed = remember(viewModel) { viewModel::onToolbarOrBackPressed }
        // BackHandler catches the system back key while this composable is shown and routes it to
        // the same handler as the toolbar.
        BackHandler(onBack = onBackPressed)

        // The effect restarts whenever the flag changes, but it only acts when the flag is true.
        LaunchedEffect(key1 = shouldFinishActivity, block = {
            if (shouldFinishActivity) {
                requireActivity().finish()
            }
        })
    }

    /**
     * Always true, whatever the state.
     */
    fun shouldShowBackButton(): Boolean = true

    override fun onResume() {
        super.onResume()
        // The new PIN and its confirmation are cleared before the digits, so no half-entered PIN
        // survives returning to this screen.
        viewModel.updateState { copy(newPinCode = "", newPinCodeConfirmation = "") }
        // Clear the entered digits and start input again from the first digit
        viewModel.updateState {
            copy(firstPinCodeDigit = "", secondPinCodeDigit = "", thirdPinCodeDigit = "", fourthPinCodeDigit = "", areButtonsEnabled = true)
        }
        viewModel.pendingStepCount = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeState(viewModel)
    }
}
