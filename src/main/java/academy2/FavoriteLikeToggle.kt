/*
 * Toggles the like state of a favorite. It flips the matching item in the cached favorites list
 * and logs the like or unlike action. It then launches a coroutine that runs the like handler
 * chosen by media type.
 */
package academy2

import academy.ui2.AcademyViewModel
import academy.ui2.LikeClickDataHandler
import academy.ui2.LikeClickHandler
import androidx.lifecycle.viewModelScope
import com.talratix.guarda.academy.common.logic.domain.EpisodeType
import com.talratix.guarda.domain.academy.AcademyContent
import kotlinx.coroutines.launch

public class FavoriteLikeToggle(val receiver: AcademyViewModel) :
    (Int?, Int, EpisodeType) -> Unit {
  override fun invoke(seriesId: Int?, mediaId: Int, type: EpisodeType) {
    // The local list is updated first, so state reflects the toggle before the handler coroutine
    // runs.
    val updatedItems = receiver.state.value.favoriteEpisodes;
    if (updatedItems != null) {
      val items = updatedItems.data;
      if (items != null) {
        val thisList = items.toMutableList();
        // An item matches only when both id and type match; no match (idx -1) skips the local
        // update and the logging.
        val idx: Int = thisList.indexOfFirst { it.id == mediaId && it.type == type };
        if (idx >= 0) {
          val selectedItem = thisList[idx];
          val mediaIds: Pair<Int, Int?> = when (selectedItem.type) {
            EpisodeType.EPISODE -> Pair(mediaId, selectedItem.seriesId);
            EpisodeType.SHORT -> Pair(mediaId, selectedItem.seriesId);
            EpisodeType.AUDIO -> Pair(mediaId, null);
          }

          val mediaParentId: Int? = mediaIds.second;
          // The action names the new state: an item with liked true logs unlike and is stored with
          // liked false.
          val action: String = if (selectedItem.liked) "unlike" else "like";
          val map = hashMapOf<String, Any?>(
              "series_id" to selectedItem.seriesId,
              "episode_id" to mediaId,
              "action" to action,
              "is_short" to AcademyContent.isShort(selectedItem.type.name).toString(),
              "type" to AcademyContent.typeName(selectedItem.type.name));
          map["media_id"] = mediaIds.first;
          if (mediaParentId != null) {
            map["media_parent_id"] = mediaParentId;
          }
          receiver.favoritesEvents.analytics.logEvent("MA_favorites_card_like", "Favorites screen", map);
          thisList[idx] = selectedItem.copy(liked = !selectedItem.liked);
          receiver.updateState { copy(favoriteEpisodes = updatedItems.copy(data = thisList)) };
        }
      }
    }

    // This dispatch runs even when the item was not in the cached list; episodes pass seriesId,
    // while shorts and audio pass their type.
    when (type) {
      EpisodeType.EPISODE -> {
        receiver.viewModelScope.launch { LikeClickHandler(receiver, seriesId, mediaId)() };
      }
      EpisodeType.SHORT, EpisodeType.AUDIO -> {
        receiver.viewModelScope.launch { LikeClickDataHandler(receiver, type, mediaId)() };
      }
    }
  }
}
