package app.update3

/**
 * Exposes the injected update manager as a public property.
 */
class AppUpdateCoordinator(val appUpdateManager: G8.b_2) {

}
