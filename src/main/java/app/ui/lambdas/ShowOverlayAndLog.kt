/*
 * Shows the overlay, then reports a pause to analytics with the current time in seconds and the
 * class, program and preview details. A missing class or isNew flag reports isNew as false.
 */
package app.ui.lambdas

import app.loki.ui2.BooleanUtils
import app.workout.whiteboard.ClassWorkoutViewModel

internal fun ShowOverlayAndLog(viewModel: ClassWorkoutViewModel) {
    viewModel.updateOverlayVisibility(true)
    val analytics = viewModel.workoutAnalytics
    val uiState = viewModel.uiState.value
    val time = viewModel.currentTimeInSeconds()
    val classInfo = uiState.classInfo
    analytics.trackPause(
        time, null, null, null, null,
        classInfo?.classId, classInfo?.className, uiState.activityId, classInfo?.category,
        uiState.program?.id, classInfo?.level,
        BooleanUtils.orFalse(classInfo?.isNew), uiState.isPreview
    )
}
