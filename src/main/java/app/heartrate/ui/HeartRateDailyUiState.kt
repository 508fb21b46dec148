/*
 * Holds the daily heart-rate screen's graph, min–max text, loading flag, day label and
 * previous/next navigation flags; defaults show an empty, idle graph.
 */
package app.heartrate.ui

import app.heartrate.graph.HeartRateGraphDefaults
import app.heartrate.graph.HeartRateGraphInfo
import uistate.UiState

/**
 * Fields are replaced only through copy, so each change yields a new state.
 */
data class HeartRateDailyUiState(
    val heartRateGraphInfo: HeartRateGraphInfo =  HeartRateGraphDefaults.defaultInfo,
    val minAndMaxValue: String = "",
    val isLoading: Boolean = false,
    val selectedDay: String = "",
    val previousEnabled: Boolean = true,
    val nextEnabled: Boolean = false,
    val horizontalLabels: List<String> = listOf("00:00", "06:00", "12:00", "18:00", "23:59")
) : UiState()
