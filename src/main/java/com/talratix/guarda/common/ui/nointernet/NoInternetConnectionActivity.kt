/*
 * Shows a full-screen no-connection notice: the wifi illustration drawable with a title and
 * description from string resources, kept inside the system bar insets. Handling back closes the
 * activity.
 */
package com.talratix.guarda.common.ui.nointernet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.talratix.guarda.R
import app.ui.feedback.TextField
import app.ui.screens.HiltInjectedActivity

class NoInternetConnectionActivity : HiltInjectedActivity() {

    /**
     * Back only finishes the activity, returning to the screen below it in the task.
     */
    override fun onBackHandled() {
        finish()
    }

    @Composable
    override fun Content() {
        // The box fills the screen, and systemBarsPadding keeps the content clear of the status
        // and navigation bars.
        Box(modifier = Modifier.fillMaxSize().systemBarsPadding()) {
            TextField(
                resourceId = R.drawable.ic_illustration_wifi,
                title = stringResource(R.string.nointernet_title),
                description = stringResource(R.string.nointernet_description)
            )
        }
    }
}
