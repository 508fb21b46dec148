package app.badges3

/**
 * The home feed's badges section (the domain side of app.badges2.BadgesResponse): the member's
 * badges in the order the server sends them.
 */
data class Badges(
    val badges: List<Badge>
)
