/*
 * Logs a search-open event, then navigates to an activity with a slide-in-from-right faded
 * transition.
 */
package academy2

import academy.ui2.AcademyViewModel
import app.navigation18.NavDirection
import app.navigation18.PageTransition

public class SearchOpenAction(val receiver: AcademyViewModel) : () -> Unit {
  override fun invoke() {
    receiver.searchEvents.analytics.logEvent("MA_search_open_search", "Search bar");
    // The host activity is given as a raw resource id.
    receiver.navigateTo(NavDirection.NavigateToActivityDirection(hostResource =
        2131960146, animationType = PageTransition.SlideInFromRightFadedTransition.instance));
    return Unit;
  }
}
