/*
 * Declares per-instance model state: an interpreter, input size and channel count, four output
 * shapes, a mirroring flag, an execution side defaulting to LEFT, and a score threshold of 0.5.
 * Reading any lateinit property before it is assigned throws UninitializedPropertyAccessException.
 */
package com.talratix.computervisionlib.inference.engine.tracker

import geometry.Range2
import geometry.RectSize

import com.talratix.computervisionlib.tflite.CVInterpreter

import pt.pelranor.algorithmsvision.body.data.ExecutionSide

internal class HandTracker {

    // region Companion Object
    companion object {
        private val logTag = HandTracker::class.simpleName ?: "HandTracker"
        private val pixelRange = Range2(0.0, 255.0)
        private val unitRange = Range2(0.0, 1.0)
    }
    // endregion

    // region Class Properties
    lateinit var interpreter: CVInterpreter
    lateinit var inputSize: RectSize
    private var channels = 0
    lateinit var outputShape0: IntArray
    lateinit var outputShape1: IntArray
    lateinit var outputShape2: IntArray
    lateinit var outputShape3: IntArray
    private var mirrored = false
    private var side: ExecutionSide = ExecutionSide.LEFT
    private var scoreThreshold = 0.5
    // endregion
}
