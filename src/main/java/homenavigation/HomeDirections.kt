package homenavigation

import app.navigation18.NavDirection
import com.talratix.guarda.R
import navigation.Direction

/** Where the home's get-started cards lead. */
object HomeDirections {
    /** The video player (guarda://video-player/{uri}) on a video: its path-encoded url. */
    fun media(path: String): NavDirection = Direction.Screen(R.string.deeplink_host_video_player, pathArgs = listOf(path))
}
