/*
 * Opens unfinished content. It logs the click, then opens the audio player or the series screen
 * depending on the type string, marking the origin as unfinished content.
 */
package academy2

import academy.ui2.AcademyViewModel
import com.talratix.guarda.academy.common.logic.domain.UnfinishedContentType
import com.talratix.guarda.domain.academy.MediaOrigin
import academy3.AcademySection
import academy3.TopicSelection

public class UnfinishedContentClick(val receiver: AcademyViewModel) : (Int, String,
    AcademySection, Int?, Int?) -> Unit {
  override fun invoke(
    id: Int,
    type: String,
    section: AcademySection,
    seriesId: Int?,
    maxSeasonNumber: Int?
  ) {
    receiver.academyEvents.analytics.logEvent("MA_unfinished_content_item_click", "Academy");
    // The items are rewrapped in an Audios-typed section, whatever the incoming section's type.
    val asSectionType: AcademySection = AcademySection(TopicSelection.Audios,
        section.items);
    // A type string that maps to neither AUDIO nor EPISODE only logs the click.
    if (UnfinishedContentType.Companion.findByType(type) == UnfinishedContentType.AUDIO) {
      // A null maxSeasonNumber becomes 0 here; likewise a null seriesId becomes 0 for episodes.
      receiver.openAudio(audioId = id, maxNumberOfSeasons =
          maxSeasonNumber ?: 0, academySection = asSectionType,
          mediaType = MediaOrigin.UNFINISHED_CONTENT);
    } else if (UnfinishedContentType.Companion.findByType(type) == UnfinishedContentType.EPISODE) {
      receiver.openSeries(seriesId = seriesId ?: 0,
          episodeId = id, isFullscreenVersion = false,
          origin = MediaOrigin.UNFINISHED_CONTENT);
    }
  }
}
