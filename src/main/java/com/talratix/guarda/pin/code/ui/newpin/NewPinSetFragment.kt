/*
 * Shows the new PIN screen's title in Compose and closes the host activity once the view model's
 * state sets shouldFinish. Each time the fragment resumes, it starts a coroutine in the view
 * model's scope. State observation is wired up after the view is created.
 */
package com.talratix.guarda.pin.code.ui.newpin

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.talratix.guarda.pin.code.R
import helpinfo.HelpInfoTitleText
import kotlinx.coroutines.launch
import app.pin.NewPinSetOnResumeCoroutine
import app.pin.NewPinSetViewModel
import app.pin.PinSetBaseFragment

class NewPinSetFragment : PinSetBaseFragment() {

    val viewModel by viewModels<NewPinSetViewModel>()

    @Composable
    override fun Content() {
        HelpInfoTitleText(
            icon = R.drawable.ic_x_mark,
            title = stringResource(R.string.configuration_lock_screen_new_pin_code_title)
        )
        // Closes the host activity once the view model reports the flow is done
        LaunchedEffect(viewModel.state.value.shouldFinish) {
            // The effect also runs on first composition, when the flag is false, so the value is
            // checked again before finishing.
            if (viewModel.state.value.shouldFinish) {
                requireActivity().finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The coroutine runs in the view model's scope rather than the fragment's, and every
        // resume launches another one.
        viewModel.viewModelScope.launch(block = NewPinSetOnResumeCoroutine(viewModel))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeState(viewModel)
    }
}
