package app.share

import android.os.Build

object BuildInfo {
    /**
     * Scoped storage (MediaStore collections such as Downloads) applies from Android 10 on; older
     * releases read and write the public directories as plain files.
     */
    val isScopedStorage: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
}
