/*
 * Shows an error bottom sheet with a fixed image, title and subtitle. Its dismiss button asks the
 * view model to navigate up, and the view model's direction events become fragment navigation
 * while the view exists.
 */
package com.talratix.guarda.pin.code.ui.tortato.erros.pinsnotmatch

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import bottomsheet.ErrorBottomSheet
import app.pin.notmatch.HiltPinCodesNotMatchFragment
import androidx.compose.ui.res.stringResource
import app.navigation18.toFragmentObserver

class PinCodesNotMatchFragment : HiltPinCodesNotMatchFragment() {

    private val viewModel: PinCodesNotMatchViewModel by viewModels()

    @Composable
    override fun Content() {
        ErrorBottomSheet(
            image = 2131231864,
            title = stringResource(id = 2131951693),
            subtitle = stringResource(id = 2131951626),
            dismissButtonAction = {
                viewModel.navigateUp()
            },
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so the observer goes away with the view and is added again
        // if the view is recreated.
        viewModel.direction.observe(viewLifecycleOwner, toFragmentObserver())
    }
}
