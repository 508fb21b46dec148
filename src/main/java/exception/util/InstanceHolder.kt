/*
 * Keeps a single AndroidVersion instance, created when the object is first accessed.
 */
package exception.util

import app.platform.AndroidVersion

internal object InstanceHolder {
    val instance = AndroidVersion()
}
