package com.talratix.computervisionlib.tflite

import org.tensorflow.lite.support.tensorbuffer.TensorBuffer
import java.nio.Buffer

/** Wraps a tensor buffer of a given shape and data type. */
class CVTensorBuffer (val buffer: TensorBuffer){

    /**
     * rewind sets the position to 0 before the buffer is read.
     */
    @JvmName("getRewoundBuffer")
    fun getBuffer(): Buffer = buffer.buffer.rewind()

    companion object {
        fun create(shape:IntArray, dataType: CVDataType) = CVTensorBuffer(TensorBuffer.createFixedSize(shape, dataType.toTensorDataType()))
    }
}
