/*
 * Adds one lazy-list item holding a retry button. A click first asks the view model to retry its
 * image fetch and then runs the caller's onRetry.
 */
package app.ui.session2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.res.stringResource
import app.R
import app.session.ui3.SessionDetailsBaseViewModel
import app.session.ui3.SessionDetailsUiState
import app.ui.buttons.PrimaryButton

fun LazyListScope.sessionRetryItem(
    sessionDetails: SessionDetailsUiState,
    detailsViewModel: SessionDetailsBaseViewModel,
    onRetry: () -> Unit,
) {
    item {
        // The button is enabled only while the passed state's isUpcomingSessionDetailsEnabled is
        // true.
        PrimaryButton(
            text = stringResource(R.string.retry),
            enabled = sessionDetails.isUpcomingSessionDetailsEnabled,
            onClick = {
                detailsViewModel.retryImageFetch()
                onRetry()
            },
        )
    }
}
