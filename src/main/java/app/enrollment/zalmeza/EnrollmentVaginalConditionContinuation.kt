package app.enrollment.zalmeza

import kotlinx.coroutines.coroutineScope

/**
 * Suspends until requestStep, and any child started in this scope, completes.
 */
internal suspend fun ZalmeZaViewModel.getEnrollmentVaginalCondition() {
    coroutineScope {
        requestStep()
    }
}
