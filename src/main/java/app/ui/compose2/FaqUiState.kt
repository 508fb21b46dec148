package app.ui.compose2

import app.faq.Faq
import app.layout.RemappingEncoder

data class FaqUiState(
    val isLoading: Boolean,
    val faqs: List<Faq>,
) : RemappingEncoder(5) {
    /**
     * No-argument constructor: not loading, with an empty FAQ list.
     */
    constructor() : this(
        isLoading = false,
        faqs = emptyList()
    )
}
