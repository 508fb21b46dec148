package app.share

import android.os.Build

object BuildFlags {
    /**
     * Posting notifications needs the runtime permission from Android 13 on.
     */
    @JvmField
    val notificationPermissionRequired: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
}
