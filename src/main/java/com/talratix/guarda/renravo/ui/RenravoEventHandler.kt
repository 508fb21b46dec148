/*
 * When invoked, it asks the view model to finish the activity with the fixed result code 1017.
 */
package com.talratix.guarda.renravo.ui

import app.navigation18.NavDirection
import renravo.ui.RenravoViewModel

class RenravoEventHandler(private val viewModel: RenravoViewModel) :
    () -> Unit {
    override fun invoke() {
        viewModel.navigateTo(
            NavDirection.FinishActivityWithResultDirection(
                1017
            )
        )
    }
}
