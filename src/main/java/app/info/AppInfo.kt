/*
 * Holds version and app type; reads OS release, model and manufacturer from Build per access.
 */
package app.info

import android.os.Build

class AppInfo(val versionName: String, val applicationType: String) {
    val version: String get() = versionName
    val osVersion: String get() = Build.VERSION.RELEASE
    val deviceName: String get() = Build.MODEL
    val manufacturer: String get() = Build.MANUFACTURER

}
