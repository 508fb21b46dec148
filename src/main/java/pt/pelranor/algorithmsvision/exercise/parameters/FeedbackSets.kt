/*
 * Builds the fixed feedback set for a ROM task: a body-visibility check, then an elbow-straight
 * check. Both are typed so that they do not stop a repetition. Only the second check depends on
 * the task, through its own task code and its positive-direction target ROM.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import geometry.Range2
import pt.pelranor.algorithmsvision.body.data.ExecutionDirection
import pt.pelranor.algorithmsvision.exercise.analysers.Feedback
import pt.pelranor.algorithmsvision.exercise.constraints.EvaluationTiming
import pt.pelranor.algorithmsvision.exercise.constraints.RomConstraint
import pt.pelranor.algorithmsvision.exercise.constraints.VisionConstraint

class FeedbackSets {

    companion object {

        fun createFeedbackSet(task: RomTask): Feedback.FeedbackSet {
            val feedbackSet = Feedback.FeedbackSet()

            val feedbacks = feedbackSet.feedbacks

            val bodyVisibleFeedback = Feedback.MandatoryFeedback1()
                .setType(Feedback.Type.DOES_NOT_STOP_REPETITION)
                .let {
                    // Vision constraint built from a framing task with zero margin, counted as
                    // wrong when no pose is found. Its evaluation timing is set to execution only
                    // as it is passed to setConstraint.
                    val cBuilder = VisionConstraint.ConstraintBuilder().also { builder ->
                        builder.setTaskCode(VisionUtils.framingTask(FrameMargin.ZERO))

                        builder.setEvaluationType(VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND)
                    }

                    it.setConstraint(cBuilder.setEvaluationTiming(EvaluationTiming.EXECUTION_ONLY))
                        .setMessage("body_visible")
                        .build()
                }

            feedbacks.add(bodyVisibleFeedback)

            val elbowStraightFeedback = Feedback.MandatoryFeedback1()
                .setType(Feedback.Type.DOES_NOT_STOP_REPETITION)
                .let {
                    // ROM constraint on forearm verticality with a maximum of 135 and a lag time
                    // of 0.5. Its domain is the task's own code within Range2.atLeast of the
                    // task's target.
                    val cBuilder = RomConstraint.ConstraintBuilder()
                        .setTaskCode(RomUtils.TaskCode.CV_FOREARM_VERTICALITY_SAGITAL_X_PLANE)
                        .setMaximum(135f)
                        .let { builder ->
                            val taskCode = task.taskCode
                            // Throws if the task has no parameters for the positive direction.
                            val target = task.getParameters(ExecutionDirection.POSITIVE)!!.targetRom
                            builder.addDomainTask(taskCode, Range2.atLeast(target))
                        }.also { builder ->
                            builder.lagTime = 0.5f
                        }

                    it.setConstraint(cBuilder).setMessage("elbow_straight").build()
                }

            // Added second, so the visibility check stays first in the set.
            feedbacks.add(elbowStraightFeedback)

            return feedbackSet
        }
    }
}
