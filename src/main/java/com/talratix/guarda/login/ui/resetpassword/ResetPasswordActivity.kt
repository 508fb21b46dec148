/*
 * Builds the password-reset screen. A remembered nav controller drives the recover-password
 * navigation graph, and an observer made from this activity and that controller is given to the
 * graph.
 */
package com.talratix.guarda.login.ui.resetpassword

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import app.navigation18.toActivityObserver
import recoverpassword.recoverPasswordNavHost
import resetpassword.HiltLanguagePickerBase

class ResetPasswordActivity : HiltLanguagePickerBase() {

    @Composable
    override fun Content() {
        // rememberNavController keeps one controller across recompositions, so the observer and
        // the nav host share the same instance.
        val journeyNavController = rememberNavController()
        val resetPasswordModel = toActivityObserver(this, journeyNavController)

        recoverPasswordNavHost(
            navController = journeyNavController,
            navigationObserver = resetPasswordModel
        )
    }

}
