/*
 * FAQ screen state; the no-argument constructor gives not loading and an empty list.
 */
package app.ui.compose2

import app.faq.Faq
import uistate.UiState

data class FaqUiState(
    val isLoading: Boolean,
    val faqs: List<Faq>,
) : UiState() {
    constructor() : this(
        isLoading = false,
        faqs = emptyList()
    )
}
