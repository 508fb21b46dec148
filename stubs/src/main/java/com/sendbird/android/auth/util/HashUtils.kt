// Stand-in for the Sendbird Chat SDK (not served): one hash code from several values.
package com.sendbird.android.auth.util

internal object HashUtils {
    fun generateHashCode(vararg values: Any?): Int = values.contentHashCode()
}
