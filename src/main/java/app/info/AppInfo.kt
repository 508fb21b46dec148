package app.info

/**
 * Holds the version name and application type as read-only strings.
 */
class AppInfo(val versionName: String, val applicationType: String) {

}
