package payload

/**
 * What a push notification opens. The academy's open its home, a story at a page, or an episode
 * of a series.
 */
sealed class NotificationPayloadContent {

    sealed class Academy : NotificationPayloadContent() {

        data object Home : Academy()

        data class Story(val storyId: Int, val pageIndex: Int) : Academy()

        data class Episode(val seriesId: Int, val episodeId: Int, val episodeIndex: Int?) : Academy()
    }
}
