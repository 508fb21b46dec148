/*
 * Immutable session model whose properties all have defaults, so CbtSession() builds an empty
 * session with a blank sessionId, no media and an empty material list.
 */
package app.sections

data class CbtSession(
    val sessionId: String = "",
    val identifier: String? = null,
    val internalName: String? = null,
    val image: String? = null,
    val sessionType: CbtSessionType? = null,
    val title: String? = null,
    val goal: String? = null,
    val recommendation: String? = null,
    val video: HlsVideo? = null,
    val materialList: List<Material> = emptyList(),
    val isUpcomingSession: Boolean = false,
    val titleRes: Int? = null,
    val textRes: Int? = null
)
