package academy2

import academy.ui2.AcademyViewModel
import academy.ui2.ShowToastUpdate
import analytics.academy.AcademyTracker
import app.contextmenu.ValueHandler
import academy3.AcademyRecommendationItem
import com.talratix.guarda.academy.common.logic.domain.RecommendationType
import com.talratix.guarda.domain.academy.AcademyContent
import com.talratix.guarda.domain.academy.MediaOrigin

public class RecommendationClick(val receiver: AcademyViewModel) :
    (AcademyRecommendationItem) -> Unit {
  override fun invoke(item: AcademyRecommendationItem) {
    // Every path that opens content here tags it with the learning-moment origin.
    val mediaOrigin: MediaOrigin = MediaOrigin.YOUR_LEARNING_MOMENT;
    val academyEvents: AcademyTracker = receiver.academyEvents;
    val id: Int = item.component3();
    val type: RecommendationType? = item.component5();
    // A missing type, or an episode without a series id, shows the same toast instead of opening
    // anything.
    if (type == null) {
      receiver.updateState(update = ShowToastUpdate(2131958848, true));
    } else if (type == RecommendationType.EPISODE) {
      val seriesId: Int? = item.component4();
      if (seriesId != null) {
        receiver.deepLinkClicked(type = RecommendationType.EPISODE.type);
        academyEvents.trackRecommendationOpen(seriesId, id, null, AcademyContent.EPISODE);
        receiver.openEpisode(seriesId = seriesId, episodeId = id, mediaOrigin = mediaOrigin);
      } else {
        receiver.updateState(update = ShowToastUpdate(2131958848, true));
      }
    } else if (type == RecommendationType.SHORT) {
      // State is updated before uiState is read, so the values passed below come from after that
      // update.
      receiver.deepLinkClicked(type = RecommendationType.SHORT.type);
      academyEvents.trackRecommendationOpen(null, null, id, AcademyContent.SHORT);
      receiver.updateState(update = ValueHandler(item, 7));
      val it = receiver.uiState;
      // The item's id is passed as seriesId, and the pending action and deeplink fields fill
      // mediaId, autoplay and clicked.
      receiver.recommendationClicked(
        seriesId = item.component3(),
        mediaId = it.pendingActionId,
        autoplay = it.isFromDeeplink,
        clicked = it.isFromPushNotification,
        title = it.pendingMessage,
        continueWatching = receiver.findContinueWatchingItem(),
        mediaOrigin = mediaOrigin
      );
    }
  }
}
