package academy.navigation

import com.talratix.guarda.domain.academy.MediaOrigin
import extensions.orZero
import app.navigation18.NavDirection
import app.navigation18.PageTransition
import academy.ui2.EpisodesListAction

/**
 * The two fields are built once, on first access to the object. In buildSeriesState, -1 for
 * episodeId and pendingActionId and null for origin and mediaOrigin mean "not set". seriesId is
 * the only parameter without a default and may be null. Arguments go to ShowSeriesDetailsAction by
 * name, so their order differs from the signature without effect.
 */
object AcademyDefaults {

    /**
     * Builds the NavDirection to open the details for a given series.
     *
     * @param seriesId The identifier of the series to display.
     * @param seriesTitle The title of the series to show in the UI, empty if unknown.
     * @param episodeId Optional episode id to open directly inside the series, -1 when not set.
     * @param isToOpenFullScreenPlayer Whether the content should be opened directly in full-screen player mode.
     * @param isFromDeeplink Indicates the navigation originated from a deeplink.
     * @param isFromPushNotification Indicates the navigation originated from a push notification.
     * @param isFromActivationJourneyGetStarted Indicates the navigation
     * originated from the activation journey get started flow.
     * @param pendingActionId Optional ID of a pending action, -1 when not set.
     * @param origin Optional origin identifier.
     * @param mediaOrigin Optional media origin.
     *
     * @return A [NavDirection.NavigateToFragmentDirection] holding the series details arguments.
     */
    @JvmStatic
    fun buildSeriesState(
        seriesId: Int?,
        seriesTitle: String = "",
        episodeId: Int = -1,
        isToOpenFullScreenPlayer: Boolean = false,
        isFromDeeplink: Boolean = false,
        isFromPushNotification: Boolean = false,
        isFromActivationJourneyGetStarted: Boolean = false,
        pendingActionId: Int = -1,
        origin: String? = null,
        mediaOrigin: MediaOrigin? = null
    ): NavDirection.NavigateToFragmentDirection = NavDirection.NavigateToFragmentDirection(
        navDirections = EpisodesListAction(
            seriesId = seriesId.orZero(),
            seriesTitle = seriesTitle,
            episodeId = episodeId,
            isToOpenFullScreenPlayer = isToOpenFullScreenPlayer,
            isFromDeeplink = isFromDeeplink,
            isFromActivationJourneyGetStarted = isFromActivationJourneyGetStarted,
            pendingActionId = pendingActionId,
            origin = origin,
            mediaOrigin = mediaOrigin,
            isFromPushNotification = isFromPushNotification
        )
    )


    /**
     * This direction is opened for a result, with a slide-in-from-right faded transition.
     */
    @JvmField
    val defaultHeader = NavDirection.NavigateToActivityForResultDirection(
        hostResource = 2131960144,
        animationType = PageTransition.SlideInFromRightFadedTransition.instance
    )

    /**
     * This direction is opened without a result, and its extras are built from "origin" and
     * "academy".
     */
    @JvmField
    val defaultItem = NavDirection.NavigateToActivityDirection(
        hostResource = 2131960232,
        arguments = listOf("origin" to "academy"),
        animationType = PageTransition.SlideInFromRightFadedTransition.instance
    )
}
