/*
 * Holds the MSAT form data and whether the form shows an error.
 */
package app.cbt.msat

import app.feedback.CbtSessionMsatData
import uistate.UiState

internal data class CbtSessionMsatUiState(
    val cbtSessionMsatData: CbtSessionMsatData = CbtSessionMsatData(),
    val hasError: Boolean = false,
) : UiState()
