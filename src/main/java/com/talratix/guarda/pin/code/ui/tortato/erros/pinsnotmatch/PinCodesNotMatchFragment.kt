package com.talratix.guarda.pin.code.ui.tortato.erros.pinsnotmatch

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import bottomsheet.ErrorBottomSheet
import app.pin.notmatch.HiltPinCodesNotMatchFragment
import pincodesnotmatch.PinCodesNotMatchViewModel
import resources.getStringResource

/**
 * Error sheet shown when the two entered PIN codes differ; dismissing it only navigates up.
 */
class PinCodesNotMatchFragment : HiltPinCodesNotMatchFragment() {

    private val viewModel: PinCodesNotMatchViewModel by viewModels()

    @Composable
    override fun View() {
        ErrorBottomSheet(
            image = 2131231864,
            title = getStringResource(id = 2131951693),
            subtitle = getStringResource(id = 2131951626),
            dismissButtonAction = {
                viewModel.navigateUp()
            },
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding happens after super.onViewCreated so the view exists before the view model is
        // bound.
        bindViewModel(viewModel)
    }
}
