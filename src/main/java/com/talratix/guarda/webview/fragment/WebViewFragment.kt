/*
 * Shows the web view screen in a fragment. WebViewScreen gets the fragment's view model and
 * navigator. Back is routed through the activity's back dispatcher, so registered callbacks see it
 * like a system back press.
 */
package com.talratix.guarda.webview.fragment

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.talratix.guarda.R
import design.Navigator
import design.fragmentNavBar
import webfragment.WebViewBaseFragment
import webscreen.WebViewScreen
import webviewmodel.WebViewViewModel

class WebViewFragment : WebViewBaseFragment() {
    private val viewModel: WebViewViewModel by viewModels()

    private val navigator: Navigator = fragmentNavBar()

    @Composable
    override fun Content() {
        WebViewScreen(
            navigator = navigator,
            webViewViewModel = viewModel,
            onBack = {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            },
        )
    }

    override fun getLayoutId(): Int = R.layout.f_webview

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding runs after the superclass's onViewCreated, each time the view is created.
        bindViewModel(viewModel)
    }
}
