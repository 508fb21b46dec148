package com.talratix.guarda.login.ui.resetpassword

import androidx.compose.runtime.Composable
import enablecamera.JourneyScreens
import passwordreset.resetPasswordViewModel
import recoverpassword.RecoverPasswordHelpers
import resetpassword.HiltLanguagePickerBase

class ResetPasswordActivity : HiltLanguagePickerBase() {

    @Composable
    override fun Content() {
        val journeyNavController = JourneyScreens.createJourneyNavController(emptyArray())
        // The view model and the nav host share this one controller, so screen changes the model
        // triggers land in this graph.
        val resetPasswordModel = resetPasswordViewModel(this, journeyNavController)

        RecoverPasswordHelpers.recoverPasswordNavHost(
            navController = journeyNavController,
            resetPasswordModel = resetPasswordModel
        )
    }

}
