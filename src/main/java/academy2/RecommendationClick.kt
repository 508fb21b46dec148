/*
 * Opens a recommendation card by its type. Episodes open directly, and shorts are forwarded with
 * the continue-watching section. A missing type, or an episode without a series id, shows a toast
 * instead.
 */
package academy2

import academy.ui2.AcademyViewModel
import academy.ui2.ShowToastUpdate
import analytics.academy.AcademyTracker
import academy3.AcademyRecommendationItem
import com.talratix.guarda.academy.common.logic.domain.RecommendationType
import com.talratix.guarda.domain.academy.AcademyContent
import com.talratix.guarda.domain.academy.MediaOrigin

public class RecommendationClick(val receiver: AcademyViewModel) :
    (AcademyRecommendationItem) -> Unit {
  override fun invoke(item: AcademyRecommendationItem) {
    val mediaOrigin: MediaOrigin = MediaOrigin.YOUR_LEARNING_MOMENT;
    val academyEvents: AcademyTracker = receiver.academyEvents;
    val id: Int = item.id;
    val type: RecommendationType? = item.type;
    // A null type shows the toast and records nothing.
    if (type == null) {
      receiver.updateState(ShowToastUpdate(2131958848, true));
    } else if (type == RecommendationType.EPISODE) {
      val seriesId: Int? = item.seriesId;
      if (seriesId != null) {
        // The click type is saved and tracked before navigation; a null seriesId shows the same
        // toast instead.
        receiver.saveRecommendationCardClickType(RecommendationType.EPISODE.type);
        academyEvents.trackRecommendationOpen(seriesId, id, null, AcademyContent.EPISODE);
        receiver.openEpisode(seriesId = seriesId, episodeId = id, mediaOrigin = mediaOrigin);
      } else {
        receiver.updateState(ShowToastUpdate(2131958848, true));
      }
    } else if (type == RecommendationType.SHORT) {
      receiver.saveRecommendationCardClickType(RecommendationType.SHORT.type);
      // Shorts are tracked with the item id in the third slot and no series or episode id.
      academyEvents.trackRecommendationOpen(null, null, id, AcademyContent.SHORT);
      val it = receiver.state.value;
      // The short opens in its section's player, at the short.
      receiver.onRecommendationClick(
        item.id,
        0,
        it.isFromDeeplink,
        it.isFromPushNotification,
        it.origin,
        receiver.findContinueWatchingItem(),
        mediaOrigin
      );
    }
  }
}
