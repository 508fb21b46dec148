/*
 * Subclasses RemappingEncoder and keeps one shared DEFAULT instance built with reusableBufferSize
 * 5.
 */
package app.message

import app.layout.RemappingEncoder

class FixedSizeBufferHolder(reusableBufferSize: Int) :
    RemappingEncoder(reusableBufferSize) {
    companion object {
        val DEFAULT = FixedSizeBufferHolder(5)
    }
}
