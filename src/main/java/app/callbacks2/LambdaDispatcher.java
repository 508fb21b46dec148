/*
 * Groups many zero-argument callbacks into one class, choosing the action by index and casting
 * payload to the type that case needs. A mismatched payload fails with ClassCastException only
 * when invoke is called. Any index other than 0 to 12, including negatives, reaches the default
 * branch, which expects a Function0. Some cases return a value computed from the payload, while
 * the rest perform a side effect and return Unit.INSTANCE.
 */
package app.callbacks2;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.app.RemoteAction;
import android.os.Build;
import android.util.Log;

import androidx.compose.foundation.text.selection.i0_2;

import com.google.android.gms.wearable.Wearable;
import com.talratix.guarda.game.common.evvevio.EvveVioStep;
import com.talratix.guarda.storage.database.Database_Impl;

import game.intro.GoToIntroStepAction;

import kotlin.jvm.functions.Function0;

import pt.pelranor.algorithmsvision.exercise.machine.VisualCueContentManager;

import app.analytics5.ActivityAnalytics;
import events.EventLogger;
import app.ui.composables.CustomClickableFormTextFieldState;
import dashboard.home.datafactory.ConfigHolder;
import dashboard.home.datafactory.HomeDataUiState;
import home.StateHolder;
import storage.sharedpreferences.ext.MemberExtKt;
import platform.ActivityOptionsHelper;
import sheet.BottomSheetState;
import strings.MessageFormatter;
import app.wear.os.WearOSImpl;

public final class LambdaDispatcher implements Function0 {

    public final Object payload;
    /**
     * Fixed at construction; it selects the case on every invoke.
     */
    public final int index;

    public LambdaDispatcher(Object payload, int index) {
        this.index = index;
        this.payload = payload;
    }

    @Override
    public Object invoke() {
        switch (index) {
            case 0:
                return ((i0_2) payload).b();
            case 1: {
                PendingIntent actionIntent = ((RemoteAction) payload).getActionIntent();
                // On SDK 34 and above, the intent is sent with an options bundle from
                // ActivityOptionsHelper, and a CanceledException is only logged. Below 34, a plain
                // send is used and cancellation escapes invoke.
                if (Build.VERSION.SDK_INT >= 34) {
                    try {
                        actionIntent.send(ActivityOptionsHelper.prepare(ActivityOptions.makeBasic()).toBundle());
                    } catch (PendingIntent.CanceledException e) {
                        Log.e("TextClassification",
                                "error sending pendingIntent: " + actionIntent + " error: " + e);
                    }
                } else {
                    try {
                        actionIntent.send();
                    } catch (PendingIntent.CanceledException e) {
                        // rethrowUnchecked always throws, so the outer throw never runs. It only
                        // lets the compiler treat this branch as ending while CanceledException
                        // propagates undeclared.
                        throw LambdaDispatcher.<RuntimeException>rethrowUnchecked(e);
                    }
                }
                return Unit.INSTANCE;
            }
            case 2:
                ((CustomClickableFormTextFieldState) payload).validate(true);
                return Unit.INSTANCE;
            case 3:
                return ((Composer) payload).U();
            case 4:
                ((Function1) payload).invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 5: {
                String emotionName = (String) payload;
                String tag = VisualCueContentManager.TAG;
                // Returns the message text with the payload string appended; nothing is logged
                // here.
                return MessageFormatter.concat(
                        "Starting new guide execution visual cue with ID: ",
                        emotionName
                );
            }
            case 6:
                return Database_Impl.createDao((Database_Impl) payload);
            case 7: {
                EventLogger eventLogger = (EventLogger) payload;
                // The callback is enabled only if callbackEnabled is true and there are at least
                // two entries. For example, with the flag true, 1 entry disables it and 2 entries
                // enable it.
                eventLogger.callback.setEnabled(eventLogger.callbackEnabled && eventLogger.entryCount() > 1);
                return Unit.INSTANCE;
            }
            case 8: {
                StateHolder holder = (ConfigHolder) payload;
                // Copies the current ui state with the given arguments; the copy is based on the
                // value read at this moment.
                HomeDataUiState updated = HomeDataUiState.copy$default(
                        (HomeDataUiState) holder.uiState.getValue(), null, null, null, null, null, null, false, null,
                        false, false, false, null, false, false, false, null, null, null, null, false, null,
                        null, null, 0, null, null, null, null, null, null, null, null, false, false, null, null,
                        null, false, false, null, null, null, null, false, false, null, false, null, false,
                        false, null, null, null, null, null, false, null, false, false, null, null, null, null,
                        null, null, null, null, null, false, null, null, false, false, null, null, false, false,
                        null, null, false, false, false, null, -5, -1, 524287);
                // The new state is published through mutableUiState(), replacing whatever the
                // holder held.
                holder.mutableUiState().setValue(updated);
                return Unit.INSTANCE;
            }
            case 9:
                ((GoToIntroStepAction) payload).invoke(EvveVioStep.PLACEMENT_CONNECTION);
                return Unit.INSTANCE;
            case 10:
                // Returns the boxed result for the analytics store instead of Unit.
                return MemberExtKt.isMoveUnit(((ActivityAnalytics) payload).store);
            case 11:
                // Returns the node client built from the WearOSImpl context.
                return Wearable.getNodeClient(((WearOSImpl) payload).context);
            case 12:
                ((BottomSheetState) payload).setShown(false);
                return Unit.INSTANCE;
            default:
                ((Function0) payload).invoke();
                return Unit.INSTANCE;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable is thrown as is, even when it is a
        // checked exception.
        throw (T) thrown;
    }
}
