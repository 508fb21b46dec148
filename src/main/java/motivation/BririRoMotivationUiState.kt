/*
 * Immutable state of the reason-picking screen: loading, reasons and choice, free text, and two
 * separate validation error flags.
 */
package motivation

import com.talratix.guarda.domain.renvolin.Reason

data class BririRoMotivationUiState(
    val isLoading: Boolean = false,
    val hasError: Boolean = false,
    val reasons: List<Reason>? = null,
    val selectedReason: Reason? = null,
    val freeText: String = "",
    val hasEmptyFieldsError: Boolean = false,
    val hasEmptyOtherReasonFreeTextError: Boolean = false,
)
