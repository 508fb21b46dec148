/*
 * Draws one tracker intro page in a pager: it picks that page's content by index and passes along
 * the page config shared by all pages.
 */
package app.navigation2

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.tracker.TrackerIntroUiState
import app.tracker.ui.TrackerPage

@Composable
fun PagerScope.TrackerPagerPage(modifier: Modifier, pagerContent: TrackerIntroUiState, page: Int) {
    TrackerPage(modifier, pagerContent.pages[page], pagerContent.pageConfig)
}
