/*
 * Applies a loaded report to the view model: it records whether the report has sessions, updates
 * the UI state and tracking, resets the page timers, and schedules auto-advance only when sessions
 * exist.
 */
package weekly.report

import app.loki.ui2.orFalse
import com.talratix.guarda.weekly.progress.report.logic.domain.SyteNix
import storage.sharedpreferences.ext.isMoveUnit

internal suspend fun weeklyReportSuccessContinuation(
    viewModel: SyteNixViewModel,
    report: SyteNix,
) {
    val hasSessions = report.intro?.hasSessions.orFalse()
    viewModel.hasSessions = hasSessions
    // True only when both preference checks return false.
    val showAssessmentFinished = !viewModel.appSharedPreferences.isMoveUnit() && !viewModel.cvPreferences.isCvInAppEnabled()
    viewModel.uiState.value = viewModel.uiState.value.copy(
        report = report,
        isLoading = false,
        trackName = if (viewModel.hasSessions) "syteNix" else "syteNixNoSessions",
        showAssessmentFinished = showAssessmentFinished,
    )
    viewModel.reportEvents.track(
        if (viewModel.hasSessions) "intro_page" else "intro_page_no_sessions",
    )
    viewModel.pageStartMillis = System.currentTimeMillis()
    // Both timestamps start equal, so the time since the last tap is counted from page start.
    viewModel.lastTapMillis = viewModel.pageStartMillis
    if (viewModel.hasSessions) {
        viewModel.scheduleAutoAdvance()
    }
    return
}
