package app.navigation5

/**
 * The session intro's steps (BririRoIntroActivity's graph, SessionNavHost): the disclaimer, the reasons for a session
 * without the camera and the rotate-phone step before the session. The tree names them and holds none.
 */
sealed class Destination(val route: String) {

    object BririRoDisclaimerDestination : Destination("bririro_disclaimer") {
        val instance get() = this
    }

    object BririRoMotivationDestination : Destination("bririro_motivation") {
        val instance get() = this
    }

    object BririRoRotatePhoneDestination : Destination("bririro_rotate_phone") {
        val instance get() = this
    }
}
