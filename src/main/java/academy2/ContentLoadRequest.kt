/*
 * Removes a series' content card from state, then dismisses the unfinished card asynchronously in
 * the view model's coroutine scope.
 */
package academy2

import academy.ui2.AcademyViewModel
import academy.ui2.RemoveContentCardUpdate
import academy.ui2.UnfinishedCardDismissHandler
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

public class ContentLoadRequest(val receiver: AcademyViewModel) : (Int, String, Int?) -> Unit {
  override fun invoke(seriesId: Int, type: String, episodeInfoId: Int?) {
    // This runs before the launch, so the card leaves the state without waiting for the coroutine.
    receiver.updateState(RemoveContentCardUpdate(seriesId));
    receiver.viewModelScope.launch { UnfinishedCardDismissHandler(receiver, seriesId, type, episodeInfoId)() };
  }
}
