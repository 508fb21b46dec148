/*
 * Handles a topic selection. It picks the section that matches the selection type and forwards the
 * click with that section. It then closes the matching player and clears its deeplink, push and
 * pending-action fields.
 */
package academy2

import academy.ui2.AcademyViewModel
import academy3.AcademySection
import academy3.TopicSelection
import com.talratix.guarda.domain.academy.MediaOrigin

public class ContentSelected(val receiver: AcademyViewModel) : (Int?, Boolean, Int, Boolean,
    String?, TopicSelection, MediaOrigin?) -> Unit {
  override fun invoke(
    seriesId: Int?,
    autoplay: Boolean,
    mediaId: Int,
    clicked: Boolean,
    title: String?,
    selectionType: TopicSelection,
    origin: MediaOrigin?
  ) {
    var section: AcademySection? = null;
    // For Audios, the first section whose type is Audios is used; a null academy or no such
    // section leaves section null.
    if (selectionType == TopicSelection.Audios) {
      val it = receiver.state.value.academy;
      if (it != null) {
          var asAudioSection: AcademySection? = null;
          for (u in it.sections) {
            if (u.type is TopicSelection.Audios) {
                asAudioSection = u;
                break;
            }
          }

          section = asAudioSection;
      }
    } else if (selectionType == TopicSelection.Shorts) {
      // For Shorts, the section comes from findContinueWatchingItem; any other selection type
      // passes a null section.
      section = receiver.findContinueWatchingItem();
    }

    // With a null seriesId no recommendation click is forwarded, but the player reset below still
    // runs.
    if (seriesId != null) {
        receiver.onRecommendationClick(
            seriesId,
            mediaId,
            autoplay,
            clicked,
            title,
            section,
            origin
        );
    }

    // The reset also stores origin as mediaOrigin; selection types other than Shorts and Audios
    // leave state unchanged here.
    if (selectionType == TopicSelection.Shorts) {
      receiver.state.value = receiver.state.value.copy(isShortPlayerOpen = false,
          shortPlayerMediaId = null, isFromDeeplink = false, pendingActionId = -1,
          isFromPushNotification = false, mediaOrigin = origin);
    } else if (selectionType == TopicSelection.Audios) {
      receiver.state.value = receiver.state.value.copy(isAudioPlayerOpen = false,
          audioPlayerMediaId = null, isFromDeeplink = false, pendingActionId = -1,
          isFromPushNotification = false, mediaOrigin = origin);
    }
  }
}
