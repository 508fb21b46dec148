package jalnovan.ui

import app.layout.RemappingEncoder

class DefaultState(
    value: Int,
) : RemappingEncoder(value) {
    companion object {
        /**
         * Shared instance with value 5, so every read returns the same object.
         */
        val DEFAULT = DefaultState(5)
    }
}
