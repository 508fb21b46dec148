/*
 * Describes one session task preview by its icon and name strings. Its two flags and task type
 * default to false, false and EXERCISE, and only the additional info list has no default.
 */
package app.session.dto

import exercise.info.ExerciseAdditionalInfoItem
import com.talratix.guarda.domain.session.SessionTaskType

data class SessionTaskPreview(
    val iconRes: String,
    val nameRes: String,
    val isFirstTime: Boolean = false,
    val isNew: Boolean = false,
    val taskType: SessionTaskType = SessionTaskType.EXERCISE,
    val additionalInfoItems: List<ExerciseAdditionalInfoItem>,
)
