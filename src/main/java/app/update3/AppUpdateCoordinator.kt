/*
 * Holds the Play Core AppUpdateManager passed in and declares no other members.
 */
package app.update3

class AppUpdateCoordinator(val appUpdateManager: com.google.android.play.core.appupdate.AppUpdateManager) {

}
