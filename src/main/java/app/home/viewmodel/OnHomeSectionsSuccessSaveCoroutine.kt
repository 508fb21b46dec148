/*
 * Stores the given home sections in the view state unchanged, with no referral merge.
 */
package app.home.viewmodel

import app.sections.HomeSectionsResult

internal class OnHomeSectionsSuccessSaveCoroutine(
    private val viewModel: HomeViewModel,
    private val sections: HomeSectionsResult,
) {
    suspend fun invoke() {
        viewModel.homeViewState.setSections(sections)
    }
}
