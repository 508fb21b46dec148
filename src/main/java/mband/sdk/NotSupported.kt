package mband.sdk

import app.result.Result2

/**
 * Singleton error result, equal to any NotSupported, with a fixed hash.
 */
object NotSupported: Result2.ErrorResult() {
    override fun equals(other: Any?)
        = this === other || other is NotSupported

    // Fixed hash code of this singleton
    override fun hashCode()
        = -1901712680

    override fun toString()
        = "MBandNotSupported"
}
