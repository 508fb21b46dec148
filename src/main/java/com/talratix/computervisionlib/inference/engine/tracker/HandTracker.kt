package com.talratix.computervisionlib.inference.engine.tracker

import geometry.Range2
import geometry.RectSize

import com.talratix.computervisionlib.tflite.CVInterpreter

import pt.pelranor.algorithmsvision.body.data.ExecutionSide

/**
 * Holds the same interpreter state as BlazePoseTracker but with four output shapes, plus mirroring
 * and execution side, which defaults to LEFT.
 */
internal class HandTracker {

    // region Companion Object
    companion object {
        private val logTag = HandTracker::class.simpleName ?: "HandTracker"
        private val pixelRange = Range2(0.0, 255.0)
        private val unitRange = Range2(0.0, 1.0)
    }
    // endregion

    // region Class Properties
    private lateinit var interpreter: CVInterpreter
    private lateinit var inputSize: RectSize
    private var channels = 0
    private lateinit var outputShape0: IntArray
    private lateinit var outputShape1: IntArray
    private lateinit var outputShape2: IntArray
    private lateinit var outputShape3: IntArray
    private var mirrored = false
    private var side: ExecutionSide = ExecutionSide.LEFT
    private var scoreThreshold = 0.5
    // endregion
}
