/*
 * No-argument action holding one captured object whose type depends on the branch. Some branches
 * perform a side effect and return Unit. Others build a value: a log message, a TargetModel, or a
 * DAO. Branch 6 resets part of the home screen state, and branch 7 returns true after dismissing.
 * Every other branch hands the literal ":memory:" to the captured object and returns its result.
 */
package app.workout.feedback;

import kotlin.Unit;
import android.content.Context;
import android.content.Intent;

import com.talratix.guarda.storage.database.Database_Impl;

import app.common.AppUtils;
import app.dismiss.DismissHolder;
import app.setup.ui.SetupViewModel;
import app.ui.model.SourceModel;
import app.ui.model.TargetModel;
import dashboard.home.datafactory.HomeDataUiState;
import dashboard.home.datafactory.HomeStateHolder;
import dashboard.home.datafactory.StateHolder;
import kotlin.jvm.functions.Function0;
import pt.pelranor.algorithmsvision.eventmanager.AddVisualCueEvent;

public final class ThunkSupplier implements Function0 {
    public final Object captured;
    public final int branch;

    public ThunkSupplier(Object obj, int i) {
        this.branch = i;
        this.captured = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.branch) {
            case 0:
                Context context = (Context) this.captured;
                // Shows the finished-session message, then broadcasts the completion action
                // restricted to this app's own package, so only receivers in the app can get it.
                AppUtils.showToast(context, app.chipmobile.R.string.watcher_session_finished_message, false, 6);
                Intent it = new Intent("sessionCompletedIntentAction");
                it.setPackage(context.getPackageName());
                context.sendBroadcast(it);
                return Unit.INSTANCE;
            case 1:
                SetupViewModel setupViewModel = (SetupViewModel) this.captured;
                setupViewModel.onNotificationPermissionAsked("denied");
                return Unit.INSTANCE;
            case 2:
                Function0 showAllAction = (Function0) this.captured;
                // A null captured callback is allowed and leaves nothing to run.
                if (showAllAction != null) {
                    showAllAction.invoke();
                }
                return Unit.INSTANCE;
            case 3:
                return "Received unsupported visual cue type: " + ((AddVisualCueEvent) this.captured).visualCueType;
            case 4:
                SourceModel source = (SourceModel) this.captured;
                return new TargetModel(source.content);
            case 5:
                Database_Impl instance = (Database_Impl) this.captured;
                return Database_Impl.evsaBexDaoFor(instance);
            case 6:
                StateHolder homeStateHolder = (HomeStateHolder) this.captured;
                // The state is read and written in two separate steps, so any change made to it
                // between them is overwritten by the copy.
                HomeDataUiState current = (HomeDataUiState) homeStateHolder.state.getValue();
                HomeDataUiState homeDataUiState = HomeDataUiState.copy$default(current, null, null, null, null, null, null, false, null,
                        false, false, false, null, false, false, false, null, null, null, null, false, null, null,
                        null, 0, null, null, null, null, null, null, null, null, false, false, null, null, null,
                        false, false, null, null, null, null, false, false, null, false, null, false, false, null,
                        null, null, null, null, false, null, false, false, null, null, null, null, null, null, null,
                        null, null, false, null, null, false, false, null, null, false, false, null, null, false,
                        false, false, null, -1, -4097, 524287);
                homeStateHolder.mutableState().setValue(homeDataUiState);
                return Unit.INSTANCE;
            case 7:
                DismissHolder dismissHolder = (DismissHolder) this.captured;
                dismissHolder.onDismiss.invoke();
                // Returns TRUE after the dismiss callback runs, unlike the branches that return
                // Unit.
                return Boolean.TRUE;
            default:
                // Every branch value of 8 or more, and any negative one, lands here.
                return ((androidx.room.a_2.a_3) this.captured).a(":memory:");
        }
    }
}
