/*
 * Opens an interest's stories once. It logs an open event with the story id and seen status, sets
 * the media origin to stories, then opens the story.
 */
package academy2

import academy.ui2.AcademyViewModel
import academy3.AcademyStorySectionItem
import app.analytics6.AnalyticsTracker
import com.talratix.guarda.domain.academy.MediaOrigin

public class InterestStoriesOpen(val receiver: AcademyViewModel) :
    (AcademyStorySectionItem) -> Unit {
  override fun invoke(item: AcademyStorySectionItem) {
    val storyId: Int = item.component1();
    // Guards against opening the stories screen twice while navigation is in progress
    if (receiver.savedStateHandle.get<Boolean>("isNavigatingToStoriesScreen") != true) {
      // The flag is written before logging and opening, so a second tap during this call finds it
      // true and does nothing.
      receiver.savedStateHandle.set("isNavigatingToStoriesScreen", true);
      receiver.academyEvents.analytics.logEvent(
          "MA_open_interest_stories", "Academy", hashMapOf("interest_id" to storyId,
          "status" to if (item.component3() == true) "seen" else "unseen"),
          "MA_open_interest_stories", AnalyticsTracker.DEFAULT_PROVIDERS);
      receiver.state.value = receiver.state.value.copy(mediaOrigin = MediaOrigin.STORIES);
      receiver.openStory(storyId, -1, false);
    }
  }
}
