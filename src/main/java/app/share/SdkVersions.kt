/*
 * True on Android 11 (API 30) and later; checked on every read.
 */
package app.share

import android.os.Build

object SdkVersions {
    val isAtLeastR: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
}
