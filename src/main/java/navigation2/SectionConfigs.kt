package navigation2

import app.navigation18.NavDirection.NavigateToActivityDirection

/**
 * The sessions the AI chat's activity cards open (MonaLisaChatViewModel.resolveBannerState), once the card's
 * activity details are kept as the session's (GetActivityDetailsCoroutine): a video or an academy video plays in
 * the media session (host mind-media-session), a timer in the session's timer (mind-session-timer), and the other
 * kinds open the mind session (mind-session), which starts on their own route.
 */
object SectionConfigs {
    val tertiaryConfig = NavigateToActivityDirection(hostResource = 2131960200)
    val quaternaryConfig = NavigateToActivityDirection(hostResource = 2131960203)
    val emphasizedConfig = NavigateToActivityDirection(hostResource = 2131960201)
    val quinaryConfig = NavigateToActivityDirection(hostResource = 2131960201)
    val senaryConfig = NavigateToActivityDirection(hostResource = 2131960201)
}
