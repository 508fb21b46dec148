/*
 * Maps visual cue task codes to their numbers, feedback ids and assessment methods. getTaskInfo
 * picks the VisualCueAssessmentMethod that matches the constant and wraps it in a TaskInfo through
 * a Builder. The TaskInfo constructor copies the Builder's value during init.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.exercise.providers.VisualCueAssessmentMethod

class VisualCueUtils {

    /**
     * Task codes for visual cue tasks
     */
    enum class TaskCode constructor(val number: Int) : GenericTaskCode<TaskInfo> {
        FEET_TARGET_POSITIONING(1),
        ANGLED_SHOULDER_RAISE_GUIDANCE(2),
        SHOULDER_ABDUCTION_GUIDANCE(3),
        SHOULDER_FLEXION_GUIDANCE(4),
        FRAMING_FEET_POSITION(5),
        /**
         * Shares number 5 with FRAMING_FEET_POSITION, so both report code 5 and the same feedback
         * id, while getTaskInfo still tells them apart by constant.
         */
        FRAMING_FEET_POSITION_TOO_FAR(5);

        override val code: Int
            get() = this.number

        /**
         * Prefixes the numeric code, so SHOULDER_FLEXION_GUIDANCE gives "visual_4".
         */
        override fun getFeedbackId(): String = "visual_" + this.code

        override fun getTaskInfo(bodySide: BodySide): TaskInfo {
            val assessmentMethod = when (this) {
                FEET_TARGET_POSITIONING -> VisualCueAssessmentMethod.FEET_TARGET_POSITIONING
                ANGLED_SHOULDER_RAISE_GUIDANCE -> VisualCueAssessmentMethod.ANGLED_SHOULDER_RAISE_GUIDANCE
                SHOULDER_ABDUCTION_GUIDANCE -> VisualCueAssessmentMethod.SHOULDER_ABDUCTION_GUIDANCE
                SHOULDER_FLEXION_GUIDANCE -> VisualCueAssessmentMethod.SHOULDER_FLEXION_GUIDANCE
                FRAMING_FEET_POSITION -> VisualCueAssessmentMethod.FRAMING_FEET_POSITION
                FRAMING_FEET_POSITION_TOO_FAR -> VisualCueAssessmentMethod.FRAMING_FEET_POSITION_TOO_FAR
                else -> throw VisualCueUtilsException("this task is currently not supported: $this")
            }
            return TaskInfo(TaskInfo.Builder().apply {
                this.assessmentMethod = assessmentMethod
            })
        }

        companion object
    }

    class TaskInfo(builder: Builder) : GenericTaskInfo {

        val assessmentMethod: VisualCueAssessmentMethod

        /**
            Will build a new TaskInfo instance
         */
        class Builder {
            /**
             * Must be assigned before the TaskInfo is built, because reading it unset in init
             * throws UninitializedPropertyAccessException.
             */
            lateinit var assessmentMethod: VisualCueAssessmentMethod
        }

        init {
            this.assessmentMethod = builder.assessmentMethod
        }
    }

    class VisualCueUtilsException(message: String) : RuntimeException(message) {

    }

    companion object
}
