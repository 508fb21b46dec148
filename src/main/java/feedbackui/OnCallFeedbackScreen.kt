package feedbackui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import app.navigation18.ActivityNavigationObserver
import app.oncall.feedback.CysaRexViewModel
import app.oncall.feedback.FeedbackScreen
import com.talratix.guarda.R

/**
 * The on-call feedback (CysaRexActivity): a close action, which dismisses the feedback with the
 * backend and leaves, over the feedback form. The view model's directions go to the observer.
 */
@Composable
fun OnCallFeedbackScreen(
    navController: NavHostController,
    navigationObserver: ActivityNavigationObserver,
    viewModel: CysaRexViewModel,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        TextButton(onClick = {
            viewModel.onSkipCysaRex()
            viewModel.onFeedbackDone()
        }) {
            Text(stringResource(R.string.on_call_feedback_close))
        }
        FeedbackScreen(Modifier.fillMaxSize(), rememberLazyListState(), viewModel)
    }
}
