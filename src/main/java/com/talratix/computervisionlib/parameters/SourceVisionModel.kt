package com.talratix.computervisionlib.parameters

/**
 * The model family a vision model comes from, which decides the engine that runs it and the
 * landmark layout of its output.
 */
enum class SourceVisionModel {
    TFLITE_BLAZEPOSE, MOVENET, TFLITE_HANDS
}
