/*
 * Groups Android permission name strings into lists: the camera permission alone, and external
 * storage read and write.
 */
package app.permission

object PermissionLists {
    val CAMERA_PERMISSIONS = listOf(
        "android.permission.CAMERA"
    )

    val STORAGE_PERMISSIONS =
        listOf(
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
        )
}
