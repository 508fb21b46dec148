package com.talratix.computervisionlib.tflite

/** The range of values that a normalization operation should map to. */
enum class BitmapNormalization { MINUS_ONE_TO_ONE, ZERO_TO_ONE }
