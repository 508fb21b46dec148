package app.sections

/** A session shown as a card on the home feed (CvSession.toSessionCard builds it). */
data class SessionCard(
    val durationInSeconds: Int,
    val sessionId: Int?,
    val thumbnailUrl: String,
    val title: String,
    val sessionType: String,
    val subtitle: String,
    val isCompleted: Boolean,
)
