/*
 * Holds fixed preview entries for extra session tasks; each pairs an icon key and a name key with
 * the ADDITIONAL_TASK type and a single info item whose second argument is null. WelsaRoViewModel
 * appends mobilityTask and calibrationTask to the preview list it fetches.
 */
package welsaro

import com.talratix.guarda.R
import app.session.dto.SessionTaskPreview
import com.talratix.guarda.domain.session.SessionTaskType
import exercise.info.ExerciseAdditionalInfoItem

object PreviewTasks {

    /**
     * Appended to every preview list built by WelsaRoViewModel.getWelsaRo, after the mobility
     * entry when that one is present.
     */
    val calibrationTask =
        SessionTaskPreview(
            iconRes = "target_arrow",
            nameRes = "session_preview_calibration_title",
            taskType = SessionTaskType.ADDITIONAL_TASK,
            additionalInfoItems = listOf(
                ExerciseAdditionalInfoItem(2131968852, null),
            ),
        )

    /**
     * Added only when the fetched WelsaRo reports isFirstTime, which places it before
     * calibrationTask.
     */
    val mobilityTask =
        SessionTaskPreview(
            iconRes = "mobility",
            nameRes = "session_preview_practice_title",
            taskType = SessionTaskType.ADDITIONAL_TASK,
            additionalInfoItems = listOf(
                ExerciseAdditionalInfoItem(2131968854, null),
            ),
        )

    val bookTask =
        SessionTaskPreview(
            iconRes = "book",
            nameRes = "tutorial",
            taskType = SessionTaskType.ADDITIONAL_TASK,
            additionalInfoItems = listOf(
                ExerciseAdditionalInfoItem(R.string.android_no_emoji_tutorial, null),
            ),
        )

    val newTutorialTask =
        SessionTaskPreview(
            iconRes = "book",
            nameRes = "new_tutorial",
            taskType = SessionTaskType.ADDITIONAL_TASK,
            additionalInfoItems = listOf(
                ExerciseAdditionalInfoItem(R.string.new_tutorial_additional_info, null),
            ),
        )
}
