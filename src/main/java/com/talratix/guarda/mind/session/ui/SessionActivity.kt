/*
 * Hosts the session screen in a Hilt-injected activity that draws edge to edge. Content builds a
 * nav controller and an observer over it, then gets SessionViewModel and routes the view model's
 * direction events to that observer. It stores the view model and passes everything to
 * SessionScreenContent.
 */
package com.talratix.guarda.mind.session.ui

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.core.view.WindowCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.compose.rememberNavController
import dagger.hilt.android.AndroidEntryPoint
import app.navigation18.PageTransition
import app.navigation18.toActivityObserver
import app.ui.hilt.InjectedActivityBaseTwo
import app.ui.hilt.SessionScreenContent
import app.ui.hilt.SessionViewModel

@AndroidEntryPoint
class SessionActivity : InjectedActivityBaseTwo() {

    override fun getEnterAnimation(): Int = PageTransition.SlideInFromRightFadedTransition.instance.popEnterRes

    override fun getExitAnimation(): Int = PageTransition.SlideInFromRightFadedTransition.instance.popExitRes

    lateinit var viewModel: SessionViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate, so the window already draws behind the system bars when
        // the base class runs.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)
    }

    @Composable
    override fun Content() {
        val context = LocalContext.current
        val navigator = rememberNavController()
        val activityObserver = toActivityObserver(this, navigator)
        val sessionViewModel = hiltViewModel<SessionViewModel>()
        val lifecycleOwner = LocalLifecycleOwner.current
        // The effect is keyed on the view model, so the observer is registered once per view model
        // instance rather than on every recomposition.
        LaunchedEffect(sessionViewModel) {
            sessionViewModel.direction.observe(lifecycleOwner, activityObserver)
        }
        // The field is set on each composition. The lateinit field stays unset until Content first
        // runs, so reading it earlier throws.
        viewModel = sessionViewModel

        // The member unit's session theme (MemberUnitContent) is not built: its colours, dimens and
        // gradients stand nowhere in the tree.
        SessionScreenContent(context, navigator, activityObserver, this@SessionActivity)()
    }
}
