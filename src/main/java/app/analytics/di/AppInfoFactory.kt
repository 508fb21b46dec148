/*
 * Static factory, callable from Java through JvmStatic, that builds an AppInfo from a version name
 * and application type.
 */
package app.analytics.di

import app.info.AppInfo

class AppInfoFactory {
    companion object {
        @JvmStatic
        fun createAppInfo(versionName: String, applicationType: String): AppInfo =
            AppInfo(versionName, applicationType)
    }
}
