/*
 * Holds one immutable snapshot of the form screen: the visible pages, every page, the selected
 * index and the flags. progress places the selected visible page within the full page list.
 */
package app.form.state

import app.clinical.form.Page

data class FormState(
    val pages: List<Page> = emptyList(),
    val allPages: List<Page> = emptyList(),
    val pageSelectedIndex: Int = 0,
    val isValidatingPage: Boolean = false,
    val isNextButtonVisible: Boolean = true
) {

    /**
     * Counts hidden pages too. Example: allPages A, B, C and visible A, C; index 1 selects C at
     * position 2, giving 3 / 3 = 1.0. Index 0 always gives 0, and an empty allPages gives 0 / 0 =
     * NaN, which becomes 0.
     */
    val progress: Float
        get() {
            return if (pages.isEmpty() || pageSelectedIndex == 0) {
                0.0f
            } else {
                val pageId = pages[pageSelectedIndex].pageId
                val realCount = allPages.indexOfFirst { it.pageId == pageId }
                val totalCount = allPages.size.toFloat()
                val currCount = realCount + 1f
                val progress = currCount / totalCount
                if (progress.isNaN()) 0f else progress
            }
        }

    /** How many pages the form shows. */
    val pageCount: Int
        get() = pages.size

    /**
     * Null when the index lies outside the visible pages.
     */
    val currentPage: Page?
        get() = pages.getOrNull(pageSelectedIndex)
}
