package episodes

import academy3.AcademySection
import app.navigation18.NavDirection
import com.talratix.guarda.R
import com.talratix.guarda.domain.academy.MediaOrigin

/**
 * Where an episode of an academy section opens: the fullscreen shorts player over the section's
 * items, at the episode, for a result.
 */
object EpisodeDestinations {

    fun sectionEpisode(
        episodeId: Int,
        sectionIndex: Int,
        section: AcademySection,
        canOpenStoryFromAcademy: Boolean,
        episodeIndex: Int,
        source: String?,
        origin: MediaOrigin?,
        showSheetDirectly: Boolean,
    ): NavDirection = NavDirection.NavigateToActivityForResultDirection(
        hostResource = R.string.deeplink_host_academy_fullscreen_shorts,
        arguments = listOfNotNull(
            "sectionData" to section,
            "selectedVideoId" to episodeId,
            source?.let { "origin" to it },
            origin?.let { "mediaOrigin" to it },
        ),
    )
}
