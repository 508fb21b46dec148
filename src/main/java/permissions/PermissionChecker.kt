/*
 * Reports whether the given runtime permission is currently granted to the held context, via
 * ContextCompat.
 */
package permissions

import android.content.Context
import android.content.pm.PackageManager

class PermissionChecker(val context: Context) {

    fun hasPermission(permission: String): Boolean {
        return androidx.core.content.ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }
}
