package pt.pelranor.algorithmsvision.exercise.factory

import geometry.Range2
import geometry.Ranges
import pt.pelranor.algorithmsvision.exercise.constraints.Constraint.ConstraintSet
import pt.pelranor.algorithmsvision.exercise.constraints.EvaluationTiming
import pt.pelranor.algorithmsvision.exercise.constraints.VisionConstraint.ConstraintBuilder
import pt.pelranor.algorithmsvision.exercise.constraints.VisionConstraint.EvaluationType
import pt.pelranor.algorithmsvision.exercise.parameters.FrameMargin
import pt.pelranor.algorithmsvision.exercise.parameters.RomUtils
import pt.pelranor.algorithmsvision.exercise.parameters.VisionUtils

object ConstraintSets {

  /**
   * Adds a foot visibility check to the feet framing set, controlled by the ankle distance to the image borders.
   */
  fun footVisibilitySet2(
    evaluationTimingForVisibility: EvaluationTiming,
    visibilityThreshold: Float,
    firstOrder: Int,
    lastOrder: Int
  ): ConstraintSet = feetFramingSet(firstOrder).apply {
  // Placed at firstOrder + 2, between the framing entries from feetFramingSet(firstOrder) and
  // lastOrder.
  ConstraintBuilder()
    .withTask(VisionUtils.TaskCode.FOOT_VISIBILITY)
    .withFeedbackTask(RomUtils.TaskCode.FRAMING_FEET_VISIBILITY)
    .setRange(Ranges.Bounded(0.5, Float.MAX_VALUE.toDouble()))
    .setEvaluationType(EvaluationType.WRONG_IF_POSE_FOUND)
    .setEvaluationTiming(evaluationTimingForVisibility)
    .addControllingTask(
      RomUtils.TaskCode.CV_ANKLE_DISTANCE_TO_HORIZONTAL_BORDER,
      Range2.atLeast(visibilityThreshold),
      RomUtils.TaskCode.FRAMING_FEET,
    )
    .addControllingTask(RomUtils.TaskCode.CV_ANKLE_DISTANCE_TO_VERTICAL_BOTTOM_BORDER, Range2.atLeast(1.0f), RomUtils.TaskCode.FRAMING_FEET)
    .setMirrored()
    .addDomainTask(RomUtils.TaskCode.SIDE_DEPENDANT_TRUNK_ROTATION, Range2(-180f, 30f))
    .setOrder(firstOrder + 2)
    .let { builder ->

      when (evaluationTimingForVisibility) {
        // INITIAL_ONLY is limited to active states and EXECUTION_ONLY to running states; any other
        // timing builds with no state restriction.
        EvaluationTiming.INITIAL_ONLY -> builder.restrictToActiveStates().build()
        EvaluationTiming.EXECUTION_ONLY -> builder.restrictToRunningStates().build()
        else -> builder.build()
      }
    }
    .let { addAll(arrayOf(it)) }


  // Runs after the visibility check is added, so size includes it as well as everything
  // feetFramingSet returned.
  checkPriorityRange(size, firstOrder, lastOrder)
}

  fun initialSet(): ConstraintSet = ConstraintSet().apply {
  // The no-landmarks check goes in first, ahead of all framing and visibility checks.
  addAll(arrayOf(ConstraintPool.NO_LANDMARKS_INVALID_CONSTRAINT.get()))
  // Order blocks 1-3, 4-6 and 7-9 follow one after another without overlap, so moving one block
  // means shifting those after it.
  addAll(noseFramingSet(EvaluationTiming.INITIAL_ALWAYS, 1f, 1f, 1, 3))
  addAll(buildVisibilitySet(EvaluationTiming.INITIAL_ONLY, 1f, 4, 6))
  addAll(footVisibilitySet2(EvaluationTiming.INITIAL_ONLY, 1f, 7, 9))
}

  /**
   * This is for the exercises that we see the feet picture on screen.
   * It also checks the face is in frame.
   */
  fun framingFeetSet(): ConstraintSet = ConstraintSet().apply {
  // Framing takes order 1, and the later blocks start at 2 and run to 12 without gaps.
  addAll(framingWithMargin(1, 1, FrameMargin.ZERO))
  addAll(noseFramingSet(EvaluationTiming.INITIAL_ALWAYS, 1f, 1f, 2, 4))
  addAll(buildVisibilitySet(EvaluationTiming.INITIAL_ONLY, 1f, 5, 7))
  addAll(footVisibilitySet2(EvaluationTiming.INITIAL_ONLY, 1f, 8, 10))
  addAll(footCameraFramingSet(11, 12, FrameMargin.ZERO))
  addAll(emptySet())
}

  /**
   * Feet framing and foot visibility checks; a second, mirrored set holds a copy of each and is merged in at the end.
   */
  fun framingFeetVisibilitySet(
    evaluationTimingForVisibility: EvaluationTiming
  ) = ConstraintSet().apply {

    // The mirrored checks are collected here and appended only at the end, after the non-mirrored
    // visibility check.
    val mirroredFramingSet = ConstraintSet()

    // Order -1 is shared by the INITIAL_ALWAYS framing checks here and in the mirrored set.
    addAll(ConstraintBuilder()
      .withTask(VisionUtils.framingTask(FrameMargin.ZERO))
      .withFeedbackTask(RomUtils.TaskCode.FRAMING_FEET)
      .setEvaluationType(EvaluationType.WRONG_IF_POSE_NOT_FOUND)
      .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
      .setOrder(-1)
      .build().let { arrayOf(it) })

    // A negative vertical margin of -0.03 at initial time, then -0.04 at exercise start.
    addAll(ConstraintBuilder()
      .withTask(VisionUtils.framingTask(FrameMargin(0.0, -0.03)))
      .withFeedbackTask(RomUtils.TaskCode.FRAMING_FEET)
      .setEvaluationType(EvaluationType.WRONG_IF_POSE_NOT_FOUND)
      .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
      .restrictToActiveStates()
      .setOrder(5)
      .build().let { arrayOf(it) })

    addAll(ConstraintBuilder()
      .withTask(VisionUtils.framingTask(FrameMargin(0.0, -0.04)))
      .withFeedbackTask(RomUtils.TaskCode.FRAMING_FEET)
      .setEvaluationType(EvaluationType.WRONG_IF_POSE_NOT_FOUND)
      .setEvaluationTiming(EvaluationTiming.INIT_EXERCISE_ONLY)
      .setOrder(6)
      .build().let { arrayOf(it) })

    mirroredFramingSet.apply {
      // The mirrored always-on check uses referenceFramingTask; the non-mirrored one above uses
      // framingTask.
      addAll(ConstraintBuilder()
        .withTask(VisionUtils.referenceFramingTask(FrameMargin.ZERO))
        .withFeedbackTask(RomUtils.TaskCode.FRAMING_FEET)
        .setEvaluationType(EvaluationType.WRONG_IF_POSE_NOT_FOUND)
        .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
        .setMirrored()
        .setOrder(-1)
        .build().let { arrayOf(it) })

      addAll(ConstraintBuilder()
        .withTask(VisionUtils.framingTask(FrameMargin(0.0, -0.03)))
        .withFeedbackTask(RomUtils.TaskCode.FRAMING_FEET)
        .setEvaluationType(EvaluationType.WRONG_IF_POSE_NOT_FOUND)
        .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
        .restrictToActiveStates()
        .setMirrored()
        .setOrder(8)
        .build().let { arrayOf(it) })

      addAll(ConstraintBuilder()
        .withTask(VisionUtils.framingTask(FrameMargin(0.0, -0.04)))
        .withFeedbackTask(RomUtils.TaskCode.FRAMING_FEET)
        .setEvaluationType(EvaluationType.WRONG_IF_POSE_NOT_FOUND)
        .setEvaluationTiming(EvaluationTiming.INIT_EXERCISE_ONLY)
        .restrictToActiveStates()
        .setMirrored()
        .setOrder(9)
        .build().let { arrayOf(it) })
    }

    // Order 6 matches the INIT_EXERCISE_ONLY framing check above.
    ConstraintBuilder()
      .withTask(VisionUtils.TaskCode.FOOT_VISIBILITY)
      .withFeedbackTask(RomUtils.TaskCode.FRAMING_FEET_VISIBILITY)
      .addControllingTask(RomUtils.TaskCode.CV_ANKLE_DISTANCE_TO_HORIZONTAL_BORDER, Range2.atLeast(1f), RomUtils.TaskCode.FRAMING_FEET)
      .addControllingTask(RomUtils.TaskCode.CV_ANKLE_DISTANCE_TO_VERTICAL_BOTTOM_BORDER, Range2.atLeast(1f), RomUtils.TaskCode.FRAMING_FEET)
      .setRange(Ranges.Bounded(0.4f.toDouble(), Float.MAX_VALUE.toDouble()))
      .setEvaluationType(EvaluationType.WRONG_IF_POSE_FOUND)
      .setEvaluationTiming(evaluationTimingForVisibility)
      .addDomainTask(RomUtils.TaskCode.OPTICAL_SIDE_DEPENDANT_TRUNK_ROTATION, Range2(-180f, 30f))
      .setOrder(6)
      .let { builder ->

        when (evaluationTimingForVisibility) {
          EvaluationTiming.INITIAL_ONLY -> builder.restrictToActiveStates().build()
          EvaluationTiming.EXECUTION_ONLY -> builder.restrictToRunningStates().build()
          else -> builder.build()
        }
      }
      .let { addAll(arrayOf(it)) }

    // Order 9 matches the mirrored INIT_EXERCISE_ONLY framing check.
    ConstraintBuilder()
      .withTask(VisionUtils.TaskCode.FOOT_VISIBILITY)
      .withFeedbackTask(RomUtils.TaskCode.FRAMING_FEET_VISIBILITY)
      .addControllingTask(RomUtils.TaskCode.CV_ANKLE_DISTANCE_TO_HORIZONTAL_BORDER, Range2.atLeast(1f), RomUtils.TaskCode.FRAMING_FEET)
      .addControllingTask(RomUtils.TaskCode.CV_ANKLE_DISTANCE_TO_VERTICAL_BOTTOM_BORDER, Range2.atLeast(1f), RomUtils.TaskCode.FRAMING_FEET)
      .setRange(Ranges.Bounded(0.4f.toDouble(), Float.MAX_VALUE.toDouble()))
      .setEvaluationType(EvaluationType.WRONG_IF_POSE_FOUND)
      .setEvaluationTiming(evaluationTimingForVisibility)
      .setMirrored()
      .addDomainTask(RomUtils.TaskCode.OPTICAL_SIDE_DEPENDANT_TRUNK_ROTATION, Range2(-180f, 30f))
      .setOrder(9)
      .let { builder ->
        when (evaluationTimingForVisibility) {
          EvaluationTiming.INITIAL_ONLY -> builder.restrictToActiveStates().build()
          EvaluationTiming.EXECUTION_ONLY -> builder.restrictToRunningStates().build()
          else -> builder.build()
        }
      }
      .let { mirroredFramingSet.addAll(arrayOf(it)) }

    addAll(mirroredFramingSet)

    // Runs after the mirrored set is merged, so size counts both halves: three framing checks and
    // one visibility check each, eight in all.
    checkPriorityRange(size, 4, 9)
}

  /**
   * Feet framing with foot visibility checks that only apply within a trunk rotation domain.
   */
  fun trunkRotationSet(
    evaluationTimingForVisibility: EvaluationTiming
  ) = framingFeetMarginSet(4).apply {

  // Orders from 7 onward hold the mirrored visibility check at 9, after the margin set's entries
  // at -1 and 5 and the visibility check at 6.
  val feetVisibilitySet = feetFramingSet(7)

  addAll(
    ConstraintBuilder()
      .withTask(VisionUtils.TaskCode.FOOT_VISIBILITY)
      .withFeedbackTask(RomUtils.TaskCode.FRAMING_FEET_VISIBILITY)
      .addControllingTask(RomUtils.TaskCode.CV_ANKLE_DISTANCE_TO_HORIZONTAL_BORDER, Range2.atLeast(1f), RomUtils.TaskCode.FRAMING_FEET)
      .addControllingTask(RomUtils.TaskCode.CV_ANKLE_DISTANCE_TO_VERTICAL_BOTTOM_BORDER, Range2.atLeast(1f), RomUtils.TaskCode.FRAMING_FEET)
      .setRange(Ranges.Bounded(0.5, Float.MAX_VALUE.toDouble()))
      .setEvaluationType(EvaluationType.WRONG_IF_POSE_FOUND)
      .setEvaluationTiming(evaluationTimingForVisibility)
      .addDomainTask(RomUtils.TaskCode.OPTICAL_SIDE_DEPENDANT_TRUNK_ROTATION, Range2(-180f, 30f))
      .setOrder(6)
      .let { builder ->
        when (evaluationTimingForVisibility) {
          EvaluationTiming.INITIAL_ONLY -> builder.restrictToActiveStates().build()
          EvaluationTiming.EXECUTION_ONLY -> builder.restrictToRunningStates().build()
          else -> builder.build()
        }
      }
      .let { arrayOf(it) }
  )

  feetVisibilitySet.addAll(
    ConstraintBuilder()
      .withTask(VisionUtils.TaskCode.FOOT_VISIBILITY)
      .withFeedbackTask(RomUtils.TaskCode.FRAMING_FEET_VISIBILITY)
      .addControllingTask(RomUtils.TaskCode.CV_ANKLE_DISTANCE_TO_HORIZONTAL_BORDER, Range2.atLeast(1f), RomUtils.TaskCode.FRAMING_FEET)
      .addControllingTask(RomUtils.TaskCode.CV_ANKLE_DISTANCE_TO_VERTICAL_BOTTOM_BORDER, Range2.atLeast(1f), RomUtils.TaskCode.FRAMING_FEET)
      .setRange(Ranges.Bounded(0.5, Float.MAX_VALUE.toDouble()))
      .setEvaluationType(EvaluationType.WRONG_IF_POSE_FOUND)
      .setEvaluationTiming(evaluationTimingForVisibility)
      .setMirrored()
      .addDomainTask(RomUtils.TaskCode.OPTICAL_SIDE_DEPENDANT_TRUNK_ROTATION, Range2(-180f, 30f))
      .setOrder(9)
      .let { builder ->

        when (evaluationTimingForVisibility) {
          EvaluationTiming.INITIAL_ONLY -> builder.restrictToActiveStates().build()
          EvaluationTiming.EXECUTION_ONLY -> builder.restrictToRunningStates().build()
          else -> builder.build()
        }
      }
      .let { arrayOf(it) }
  )
  // Merged last so the mirrored entries follow the non-mirrored check at order 6.
  addAll(feetVisibilitySet)

  checkPriorityRange(size, 4, 9)
}

  fun footVisibilityMaxSet(
    evaluationTimingForVisibility: EvaluationTiming,
    firstOrder: Int,
    lastOrder: Int
  ): ConstraintSet = framingFeetMarginSet(firstOrder).apply {

  // Framing starts at firstOrder + 3 so it follows the visibility check at firstOrder + 2; with
  // firstOrder 4 that gives 5, 6, then 7 onward.
  val feetVisibilitySet: ConstraintSet = feetFramingSet(firstOrder + 3)
  // Unlike the other visibility checks, this one uses FEET_VISIBILITY_MAX and has no mirrored
  // copy.
  ConstraintBuilder()
    .withTask(VisionUtils.TaskCode.FEET_VISIBILITY_MAX)
    .withFeedbackTask(RomUtils.TaskCode.FRAMING_FEET_VISIBILITY)
    .addControllingTask(RomUtils.TaskCode.CV_ANKLE_DISTANCE_TO_HORIZONTAL_BORDER, Range2.atLeast(1f), RomUtils.TaskCode.FRAMING_FEET)
    .addControllingTask(RomUtils.TaskCode.CV_ANKLE_DISTANCE_TO_VERTICAL_BOTTOM_BORDER, Range2.atLeast(1f), RomUtils.TaskCode.FRAMING_FEET)
    .setRange(Ranges.Bounded(0.5, Float.MAX_VALUE.toDouble()))
    .setEvaluationType(EvaluationType.WRONG_IF_POSE_FOUND)
    .setEvaluationTiming(evaluationTimingForVisibility)
    .addDomainTask(RomUtils.TaskCode.OPTICAL_SIDE_DEPENDANT_TRUNK_ROTATION, Range2(-180f, 30f))
    .setOrder(firstOrder + 2)
    .let { builder ->

      when (evaluationTimingForVisibility) {
        EvaluationTiming.INITIAL_ONLY -> builder.restrictToActiveStates().build()
        EvaluationTiming.EXECUTION_ONLY -> builder.restrictToRunningStates().build()
        else -> builder.build()
      }
    }
    .let { addAll(arrayOf(it)) }
  addAll(feetVisibilitySet)

  checkPriorityRange(size, firstOrder, lastOrder)
}

  /**
   * Feet framing with a 0.025 reference margin and an initial check without margin.
   */
  fun framingFeetMarginSet(firstOrder: Int): ConstraintSet = ConstraintSet().apply {
  // The reference check with a 0.025 margin always takes order -1, whatever firstOrder is.
  add(
    ConstraintBuilder()
      .withTask(VisionUtils.referenceFramingTask(FrameMargin(0.025)))
      .withFeedbackTask(RomUtils.TaskCode.FRAMING_FEET)
      .setEvaluationType(EvaluationType.WRONG_IF_POSE_NOT_FOUND)
      .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
      .setOrder(-1)
      .build(),
  )

  // Uses firstOrder + 1 and is limited to active states, since it is evaluated at initial time
  // only.
  addAll(
    ConstraintBuilder()
      .withTask(VisionUtils.framingTask(FrameMargin.ZERO))
      .withFeedbackTask(RomUtils.TaskCode.FRAMING_FEET)
      .setEvaluationType(EvaluationType.WRONG_IF_POSE_NOT_FOUND)
      .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
      .restrictToActiveStates()
      .setOrder(firstOrder + 1)
      .build().let { arrayOf(it) },
  )
}

}
