/*
 * Shows a spinner while the documents load, otherwise a lazy list of document titles, each with a
 * divider under it. Tapping a title sends the view model a direction to the web view activity,
 * built from the deep link scheme and host resources.
 */
package app.legal

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.navigation18.NavDirection
import app.navigation18.PageTransition
import app.pair.isValidUrl
import app.pair.urlEncode
import com.talratix.guarda.R

/**
 * The member's legal documents, one row each; a document with a link opens it in the app's web
 * view (its link, then the web view's two flags, as the app's other web pages go).
 */
@Composable
fun LegalDocumentsScreen(viewModel: LegalDocumentsViewModel, listState: LazyListState) {
    val state = viewModel.state.value
    // The early return keeps the list out of the composition while loading, so only the spinner is
    // shown.
    if (state.isLoading) {
        CircularProgressIndicator(Modifier.padding(16.dp))
        return
    }
    LazyColumn(state = listState) {
        items(state.legalDocumentsResult) { document ->
            Text(
                text = document.title,
                modifier = Modifier.fillMaxWidth()
                    .clickable(enabled = document.url.isValidUrl()) {
                        // The click only runs when isValidUrl passed, yet the url is still
                        // nullable here, so orEmpty covers it before it is URL-encoded as the
                        // first path segment.
                        viewModel.navigateTo(
                            NavDirection.NavigateToActivityDirection(
                                schemeResource = R.string.deeplink_scheme,
                                hostResource = R.string.deeplink_host_webview,
                                paths = listOf(document.url.orEmpty().urlEncode(), "false", "false"),
                                animationType = PageTransition.SlideInFromBottomTransition.instance,
                            )
                        )
                    }
                    .padding(16.dp),
            )
            // Each row ends with its own divider, so the last document gets one too.
            HorizontalDivider()
        }
    }
}
