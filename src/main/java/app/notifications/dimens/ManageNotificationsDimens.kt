package app.notifications.dimens

import androidx.compose.ui.unit.dp

/** Sizes of the notification settings' banner (notifications off for the app) and its badge. */
object ManageNotificationsDimens {
    val bannerElevation = 4.dp
    val iconSize = 48.dp
    val badgeSize = 24.dp
    val badgeBorderWidth = 2.dp
}
