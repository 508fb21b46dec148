package com.talratix.computervisionlib.tflite

import LN.a_2
import java.nio.Buffer

/** Wraps a tensor buffer of a given shape and data type. */
class CVTensorBuffer (private val buffer: a_2){

    /**
     * rewind sets the position to 0 before the buffer is read.
     */
    fun getBuffer(): Buffer = buffer.a_7.rewind()

    companion object {
        fun create(shape:IntArray, dataType: CVDataType) = CVTensorBuffer(a_2.f(shape, dataType.toTensorDataType()))
    }
}
