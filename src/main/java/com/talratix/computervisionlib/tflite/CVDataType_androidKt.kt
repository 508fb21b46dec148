/*
 * Maps each CVDataType to the TensorFlow Lite DataType of the same name; the when covers all four
 * values.
 */
package com.talratix.computervisionlib.tflite

import org.tensorflow.lite.DataType

fun CVDataType.toTensorDataType(): DataType =
        when (this) {
            CVDataType.FLOAT32 -> DataType.FLOAT32
            CVDataType.UINT8 -> DataType.UINT8
            CVDataType.INT32 -> DataType.INT32
            CVDataType.INT64 -> DataType.INT64
        }
