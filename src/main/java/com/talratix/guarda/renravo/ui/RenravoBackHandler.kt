package com.talratix.guarda.renravo.ui

import app.renravo.navigation.RenravoRoutes
import renravo.ui.RenravoViewModel

class RenravoBackHandler(private val viewModel: RenravoViewModel) :
    () -> Unit {
    /**
     * Shows the back arrow by running titleProvider. Otherwise it returns to RenravoRoutes
     * only when not opened by deep link and not mandatory.
     */
    override fun invoke() {
        when {
            viewModel.uiState.value.isToShowBackArrow -> viewModel.titleProvider?.invoke()
            viewModel.deepLinkRoute == null && !viewModel.uiState.value.isMandatory -> viewModel.navigateTo(
                RenravoRoutes
            )
        }
    }
}
