/*
 * Handles a tap on a favorites card. It logs an analytics event with the media's ids, then opens
 * the series screen for episodes or the matching player for shorts and audio. For shorts and audio
 * it also resets the tag filter to all.
 */
package academy2

import academy.navigation.AcademyDefaults
import academy.ui2.AcademyViewModel
import app.tags.TagFilters
import com.talratix.guarda.academy.common.logic.domain.EpisodeType
import com.talratix.guarda.domain.academy.AcademyContent

public class FavoriteCardClick(val receiver: AcademyViewModel) :
    (Int, Int?, String, EpisodeType) -> Unit {
  override fun invoke(mediaId: Int, seriesId: Int?, name: String, type: EpisodeType) {
    // Episodes and shorts use seriesId as both parent and series id, while audio has neither. For
    // audio with mediaId 7, the map gets episode_id and media_id 7 but no series_id or
    // media_parent_id.
    val mediaIds: Triple<Int, Int?, Int?> = when (type) {
      EpisodeType.EPISODE -> Triple(mediaId, seriesId, seriesId);
      EpisodeType.SHORT -> Triple(mediaId, seriesId, seriesId);
      EpisodeType.AUDIO -> Triple(mediaId, null, null);
    }

    val mediaParentId: Int? = mediaIds.second;
    val seriesIdParent: Int? = mediaIds.third;
    // is_short is sent as a string, not a boolean.
    val map = hashMapOf<String, Any?>(
        "episode_id" to mediaId,
        "is_short" to AcademyContent.isShort(type.name).toString(),
        "type" to AcademyContent.typeName(type.name));
    if (seriesIdParent != null) {
      map["series_id"] = seriesIdParent;
    }
    map["media_id"] = mediaIds.first;
    if (mediaParentId != null) {
      map["media_parent_id"] = mediaParentId;
    }
    receiver.favoritesEvents.analytics.logEvent("MA_favorites_card_click", "Favorites screen", map);
    when (type) {
      EpisodeType.EPISODE -> {
        receiver.navigateTo(
            AcademyDefaults.buildSeriesState(seriesId, name, mediaId, true));
      }
      EpisodeType.SHORT -> {
        // The open flag and media id are set in one copy, so state never holds an open player
        // without its media id.
        receiver.state.value = receiver.state.value.copy(isShortPlayerOpen = true,
            shortPlayerMediaId = mediaId);
        receiver.onTagSelected(TagFilters.filterAll);
      }
      EpisodeType.AUDIO -> {
        receiver.state.value = receiver.state.value.copy(isAudioPlayerOpen = true,
            audioPlayerMediaId = mediaId);
        receiver.onTagSelected(TagFilters.filterAll);
      }
    }
  }
}
