/*
 * Singleton invalid-argument error result whose equality accepts any InvalidArgument, with a fixed
 * hash code and string label.
 */
package mband.sdk

import app.result.Result2

object InvalidArgument: Result2.ErrorResult() {
    override fun equals(other: Any?)
        = this === other || other is InvalidArgument

    // Fixed hash code of this singleton
    override fun hashCode()
        = 1723590620

    override fun toString()
        = "MBandInvalidArg"
}
