package com.talratix.guarda.cbt.ui.msat

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.rememberNavController
import app.cbt.msat.BaseComponentActivity
import app.cbt.msat.CbtSessionMsatScreen
import app.cbt.msat.CbtSessionMsatViewModel
import app.navigation18.toActivityObserver

class CbtSessionMsatActivity : BaseComponentActivity() {
    @Composable
    override fun Content() {
        val navController = rememberNavController()
        val observer = toActivityObserver(this, navController)
        val viewModel =
            hiltViewModel<CbtSessionMsatViewModel>()
        // The direction observation is tied to this lifecycle owner, so it stops when that owner
        // ends.
        val lifecycleOwner = LocalLifecycleOwner.current

        // Route the view model's navigation events to the activity once per view model.
        LaunchedEffect(viewModel) {
            viewModel.direction.observe(lifecycleOwner, observer)
        }

        // The screen gets the same observer, so its navigation reaches the activity the same way
        // the view model's directions do.
        CbtSessionMsatScreen(observer, viewModel)
    }
}
