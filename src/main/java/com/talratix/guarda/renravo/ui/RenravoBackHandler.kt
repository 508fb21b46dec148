package com.talratix.guarda.renravo.ui

import app.renravo.navigation.RenravoRoutes
import renravo.ui.RenravoViewModel

class RenravoBackHandler(private val viewModel: RenravoViewModel) :
    () -> Unit {
    /**
     * With the back arrow shown it goes to the form's previous page. Otherwise it returns to RenravoRoutes
     * only when not opened by deep link and not mandatory.
     */
    override fun invoke() {
        when {
            viewModel.state.value.isToShowBackArrow -> viewModel.previousPage?.invoke()
            viewModel.deepLinkRoute == null && !viewModel.state.value.isMandatory -> viewModel.navigateTo(
                RenravoRoutes.defaultKey
            )
        }
    }
}
