/*
 * Shows a confirmation dialog after password recovery; confirming hands a fixed navigation action
 * to the fragment observer, which performs the move.
 */
package com.talratix.guarda.login.ui.authentication.recoverpassword.success

import androidx.compose.runtime.Composable
import app.injection.fragments.ToolbarFragment
import androidx.navigation.ActionOnlyNavDirections
import app.navigation18.NavDirection
import app.navigation18.toFragmentObserver
import recoverpasswordsuccess.ConfirmDialog

class RecoverPasswordSuccessFragment : ToolbarFragment() {

    /**
     * Built once per fragment instance from a raw action id, with no navigation arguments
     * attached.
     */
    val destination = NavDirection.NavigateToFragmentDirection(ActionOnlyNavDirections(2131361931))

    @Composable
    override fun Content() {
        ConfirmDialog(onConfirm = ::onConfirm)
    }

    private fun onConfirm() {
        toFragmentObserver().onChanged(destination)
    }

}
