/*
 * Extends InferenceEngine with three integer index lists: pose, hand, auxiliary.
 */
package com.talratix.computervisionlib.inference

interface PoseInferenceEngine : InferenceEngine {
    val poseIndices: List<Int>

    val handIndices: List<Int>

    val auxiliaryIndices: List<Int>
}
