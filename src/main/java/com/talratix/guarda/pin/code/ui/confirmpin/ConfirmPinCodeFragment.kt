/*
 * Shows the PIN confirmation header and resets the digit entry whenever the screen resumes. The
 * fragment-scoped view model feeds PinCodeHeader. observeState is called on that same view model
 * once the view exists.
 */
package com.talratix.guarda.pin.code.ui.confirmpin

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import com.talratix.guarda.pin.code.R
import pinbase.PinCodeBaseFragment
import tortato.TortaToCodeViewModel
import pin.code.ui.PinCodeHeader

internal class ConfirmPinCodeFragment : PinCodeBaseFragment() {

    /**
     * viewModels() scopes this instance to this fragment, so its digits are kept apart from any
     * other fragment's view model.
     */
    private val viewModel: TortaToCodeViewModel by viewModels()

    @Composable
    override fun Content() {
        // The back arrow goes through the activity's back dispatcher, so it takes the same path as
        // the system back key.
        PinCodeHeader(
            viewModel,
            stringResource(R.string.define_pin_code_confirm_pin_title),
            onBackButtonClick = { requireActivity().onBackPressedDispatcher.onBackPressed() }
        )
    }

    override fun onResume() {
        super.onResume()
        // Clear the entered digits and start input again from the first digit
        viewModel.updateState {
            copy(firstPinCodeDigit = "", secondPinCodeDigit = "", thirdPinCodeDigit = "", fourthPinCodeDigit = "", areButtonsEnabled = true)
        }
        // The step counter is reset together with the digits, so a resumed screen starts from
        // zero.
        viewModel.pendingStepCount = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeState(viewModel)
    }
}
