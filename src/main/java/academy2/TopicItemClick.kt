/*
 * Logs a click on an all-topics item with its id. It then navigates to the all-topics fragment for
 * a section built from the given title and the item's fields.
 */
package academy2

import academy.ui2.AllTopicsAction
import academy.ui2.AcademyViewModel
import app.navigation18.NavDirection
import com.talratix.guarda.dashboard.academy.logic.topics.AcademyTopic
import com.talratix.guarda.dashboard.academy.logic.topics.AcademyTopicsSection
import academy3.AcademyAllTopicsItem

public class TopicItemClick(val receiver: AcademyViewModel) : (String, AcademyAllTopicsItem) ->
    Unit {
  override fun invoke(sectionTitle: String, item: AcademyAllTopicsItem) {
    val topicId: Int = item.id;
    receiver.academyEvents.analytics.logEvent(
        "MA_all_topics_item_click", "Academy", hashMapOf("topic_id" to topicId));
    // A null fourth component is replaced by an empty string before the topic is built.
    receiver.navigateTo(NavDirection.NavigateToFragmentDirection(navDirections =
        AllTopicsAction(AcademyTopicsSection(sectionTitle, AcademyTopic(topicId,
        item.component2(), item.component4() ?: "")))));
  }
}
