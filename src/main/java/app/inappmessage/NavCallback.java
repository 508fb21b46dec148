/*
 * Acts as a no-argument callback picked by caseId that reads two captured objects. Case 0 asks the
 * reminder view model to pop the back stack only when there are no unsaved changes. Case 1 hides a
 * bottom sheet and then runs a follow-up callback. Case 2 computes playback progress. Every other
 * case launches a coroutine that moves a pager to its next page.
 */
package app.inappmessage;

import kotlin.Unit;
import coroutines.CoroutineLauncher;
import coroutines.CoroutineScope;
import navigation.NavController;
import app.calendar.NavigateToNextPageContinuation;
import runtime.MutableLongState;
import sheets.BottomSheetState;
import state.ComposeState;
import app.reminders.updatereminder.UpdateReminderViewModel;
import app.player4.VideoPlayerState;

import kotlin.jvm.functions.Function0;

public final class NavCallback implements Function0 {
    public final int caseId;
    public final Object first;
    public final Object second;

    public NavCallback(int caseId, Object first, Object second) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch(caseId) {
            case 0:
                {
                    UpdateReminderViewModel viewModel = (UpdateReminderViewModel) this.first;
                    NavController navController = (NavController) this.second;
                    // popBackStack is wrapped as a bound reference on the NavController, so the
                    // view model decides whether it is called.
                    viewModel.runIfNoUnsavedChanges(new ReceiverDispatchRef(0, navController, NavController.class, "popBackStack", "popBackStack()Z", 8));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    BottomSheetState sheetState = (BottomSheetState) this.first;
                    Function0 onHidden = (Function0) this.second;
                    // Visibility is cleared before onHidden runs, so the callback sees the sheet
                    // already hidden.
                    sheetState.setVisible(false);
                    onHidden.invoke();
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    MutableLongState positionState = (MutableLongState) this.first;
                    VideoPlayerState playerState = (VideoPlayerState) this.second;
                    // Progress is position divided by duration in float arithmetic: 30000 ms into
                    // a 120000 ms video gives 0.25. A duration of 0 gives Infinity, or NaN when
                    // the position is also 0.
                    return (float) positionState.getLongValue() / playerState.player.getDuration();
                }
            default:
                {
                    CoroutineScope scope = (CoroutineScope) this.first;
                    ComposeState pagerState = (ComposeState) this.second;
                    // The coroutine runs in the captured scope, so it ends when that scope is
                    // cancelled; the continuation receives the pager state.
                    CoroutineLauncher.launch(scope, null, null, new NavigateToNextPageContinuation(pagerState, null), 3);
                    return Unit.INSTANCE;
                }
        }
    }
}
