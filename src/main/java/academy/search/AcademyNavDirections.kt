package academy.search

import academy3.AcademySection
import app.navigation18.NavDirection
import com.talratix.guarda.R
import com.talratix.guarda.domain.academy.MediaOrigin

/**
 * Where the academy search opens a short it found: the fullscreen shorts player over a section of
 * that short alone, at the short, for a result.
 */
object AcademyNavDirections {

    fun showVideo(
        mediaId: Int,
        sectionItem: AcademySection,
        contentName: String?,
        mediaContentUrl: String?,
        closeReminderNotificationId: Int,
        singleSuggestion: Boolean,
        origin: MediaOrigin?,
        isSeen: Boolean,
    ): NavDirection = NavDirection.NavigateToActivityForResultDirection(
        hostResource = R.string.deeplink_host_academy_fullscreen_shorts,
        arguments = listOfNotNull(
            "sectionData" to sectionItem,
            "selectedVideoId" to mediaId,
            origin?.let { "mediaOrigin" to it },
        ),
    )
}
