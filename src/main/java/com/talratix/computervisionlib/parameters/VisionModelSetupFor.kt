package com.talratix.computervisionlib.parameters

import pt.pelranor.algorithmsvision.body.data.SetupType
import pt.pelranor.algorithmsvision.exercise.factory.ExerciseUtils

/** The pose model setup of the exercise with [exerciseCode]: the hand model for hand exercises. */
fun visionModelSetupFor(exerciseCode: Int): VisionModelSetup {
    val exercise = ExerciseUtils.Exercise.fromCode(exerciseCode)
    val model = if (exercise.setupType == SetupType.HAND_VISION) {
        VisionModelName.HANDS_FULL
    } else {
        VisionModelName.TFLITE_BLAZEPOSE_HEAVY_WITH_MOVENET_DETECTOR
    }
    return VisionModelSetup.forModel(model)
}
