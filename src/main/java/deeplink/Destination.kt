package deeplink

/**
 * Where a deep link leads, as UriDeeplinkParser reads it from the link's query and path.
 */
sealed class Destination {
    data class Tab(val tab: String, val params: HashMap<String, String>?) : Destination()

    data class TabWithAction(
        val tab: String,
        val action: String?,
        val params: HashMap<String, String>?,
    ) : Destination()

    data class Action(val action: String, val params: HashMap<String, String?>? = null) : Destination()

    data class Screen(val screen: String, val params: HashMap<String, String?>) : Destination()

    data object OpenApp : Destination()

    data object Default : Destination()
}
