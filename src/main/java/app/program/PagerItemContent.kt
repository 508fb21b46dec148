package app.program

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable

// Content of a single pager page: renders the page at the given index with the current state.
fun PagerItemContent(state: MemberProgramUiState): @Composable PagerScope.(page: Int) -> Unit =
    { page -> pages[page](state) }
