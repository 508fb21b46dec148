/*
 * Shows the about screen in a fragment: a Scaffold filled with the theme's primary color holds a
 * top navigation bar, and the about content sits under that bar. Actions from the about content go
 * to handleAction together with the fragment's view model. The view model is bound once the view
 * exists.
 */
package com.talratix.guarda.topnavigationbar.about

import aboutscreen.AboutViewModel
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import basefragment.BaseFragment
import com.talratix.guarda.R
import design.Navigator
import design.fragmentNavBar
import modifiers.fillAppWidth
import theme.GuardaTheme
import topbar.TopNavigationBar
import topbarstyle.TopBarStyle

class AboutFragment : BaseFragment() {
    private val viewModel: AboutViewModel by viewModels()

    private val navigator: Navigator = fragmentNavBar()

    @Composable
    override fun Content() {
        // The padding values from Scaffold go on the top bar's modifier. Back goes through the
        // activity's back dispatcher, so any registered callbacks handle it like a system back
        // press.
        Scaffold(
            backgroundColor = GuardaTheme.colors.primary,
        ) { paddingValues ->
            TopNavigationBar(
                modifier = Modifier
                    .fillAppWidth()
                    .padding(paddingValues),
                navigator = navigator,
                topBarStyle = TopBarStyle.topNavigationBar(
                    title = stringResource(R.string.more_about_screen_title),
                    onBack = {
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    },
                ),
            ) {
                AboutScreen { action ->
                    handleAction(viewModel, action)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding runs after the superclass's onViewCreated, each time the view is created.
        bindViewModel(viewModel)
    }
}
