/*
 * The four tensor element types handled by the library's interpreter code.
 */
package com.talratix.computervisionlib.tflite

enum class CVDataType {
    FLOAT32,
    UINT8,
    INT32,
    INT64,
}
