/*
 * Hosts the password recovery screen as a Compose fragment: its view model is scoped to this
 * fragment, its state is observed once the view exists, and the screen's feedback callback moves
 * one level up the navigation graph.
 */
package com.talratix.guarda.login.ui.authentication.recoverpassword

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import recoverpassword.RecoverPasswordFragmentBase
import recoverpassword.RecoverPasswordScreen
import recoverpassword.RecoverPasswordViewModel

class RecoverPasswordFragment : RecoverPasswordFragmentBase() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeState(viewModel)
    }

    @Composable
    override fun Content() {
        RecoverPasswordScreen(viewModel, ::feedbackAction)
    }

    /**
     * Delegated to viewModels(), so it is built lazily on first read from onViewCreated or
     * Content, and its place after those methods does not matter.
     */
    private val viewModel: RecoverPasswordViewModel by viewModels()

    private fun feedbackAction() {
        findNavController().navigateUp()
    }
}
