package app.badges2

import app.badges.BadgesApi
import app.theme.ServiceCodeSource

// The payload is expected to be the badges API service
suspend fun ServiceCodeSource.requestBadgesList() = (arg as BadgesApi).getBadges()
