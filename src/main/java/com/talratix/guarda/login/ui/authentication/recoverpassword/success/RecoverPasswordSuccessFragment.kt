package com.talratix.guarda.login.ui.authentication.recoverpassword.success

import androidx.compose.runtime.Composable
import app.injection.fragments.ToolbarFragment
import navigation.Destination
import recoverpasswordsuccess.ConfirmDialog
import resources.ResourceId

class RecoverPasswordSuccessFragment : ToolbarFragment() {

    val destination = Destination.Action(ResourceId(2131361931), 30)

    @Composable
    override fun Content() {
        ConfirmDialog(onConfirm = ::onConfirm)
    }

    /**
     * Confirming the dialog is this screen's only navigation, and it always goes to the fixed
     * destination above.
     */
    private fun onConfirm() {
        navigate(destination)
    }

}
