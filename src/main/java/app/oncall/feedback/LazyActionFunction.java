/*
 * Runs one of eleven no-argument actions on a single captured subject, chosen by kind, and returns
 * either Unit.INSTANCE for side effects or a computed value. The actions include showing a toast,
 * leaving a screen, reading state or preference values, starting a game, clicking a chat input and
 * building a log message. The subject is cast to the type its branch needs, so kind and subject
 * must be paired correctly or invoke throws ClassCastException.
 */
package app.oncall.feedback;

import androidx.compose.runtime.State;
import kotlin.Unit;
import android.content.Context;
import android.view.View;

import com.talratix.guarda.game.ui.gameengine.state.GameState;
import com.talratix.guarda.member.app.unified.lib.session.EventType;
import com.talratix.guarda.program.transition.ui.ProgramTransitionViewModel;
import com.talratix.guarda.session.logging.sessiondata.model.SessionDataLogState;

import app.common.AppUtils;

import app.desk.chat.DeskChannelFragment;

import game.GameViewModel;

import app.game.model.GameUiState;

import java.util.List;

import kotlin.jvm.functions.Function0;

import app.navigation18.NavDirection;

import app.preferences2.MemberPreferences;

import app.ui.provider.UpcomingAppointmentViewModel;

import pt.pelranor.algorithmsvision.exercise.execution.OverRomExecution;
import pt.pelranor.algorithmsvision.exerciseanalytics.ExecutionSessionMetricsProcessor;

import app.session3.SessionEventsManager;

public final class LazyActionFunction
implements Function0 {
    /**
     * Selects the branch: values 0 to 9 have their own cases, and any other value takes the
     * default.
     */
    public final int kind;
    public final Object subject;

    public LazyActionFunction(Object object, int n) {
        this.kind = n;
        this.subject = object;
    }

    @Override
    public final Object invoke() {
        Object object2 = this.subject;
        boolean bl2 = false;
        switch (this.kind) {
            default: {
                // Returns, boxed as Float, the result of e() minus a() on the subject's d.
                x0.k0_2 rangeHolder = (x0.k0_2) object2;
                return (float) (rangeHolder.d.e() - rangeHolder.d.a());
            }
            case 9: {
                // The index must stay the entry for submitRenravoResponse in
                // propertyDelegates.
                return ((MemberPreferences) object2).submitRenravoResponse.getValue(MemberPreferences.propertyDelegates[103]);
            }
            case 8: {
                ((GameViewModel) object2).sessionDataLogger.log(SessionDataLogState.EXERCISE_START);
                ((GameViewModel) object2).enterGameState(GameState.RUNNING);
                // After logging the exercise start and entering RUNNING, a strength exercise logs
                // intermediate instructions and stops there. Otherwise only a counted exercise
                // resets the functional phase to 0, and any other exercise takes no further step.
                State state = ((GameViewModel) object2).state;
                if (((GameUiState) state.getValue()).isStrengthExercise) {
                    SessionEventsManager.logEvent$default(((GameViewModel) object2).sessionEventsManager, EventType.INTERMEDIATE_INSTRUCTIONS, null, null, 6);
                    return Unit.INSTANCE;
                }
                if (!((GameUiState) state.getValue()).isCountedExercise) return Unit.INSTANCE;
                ((GameViewModel) object2).updateFunctionalPhase(0);
                return Unit.INSTANCE;
            }
            case 7: {
                // Returns the list size boxed as Integer; an empty list gives 0.
                return ((List) object2).size();
            }
            case 6: {
                ((ProgramTransitionViewModel) object2).onTapNext(false);
                return Unit.INSTANCE;
            }
            case 5: {
                // The edit text view may be absent, in which case nothing is clicked.
                View view = ((DeskChannelFragment) object2).getModule().getMessageInputComponent().getEditTextView();
                if (view == null) return Unit.INSTANCE;
                view.performClick();
                return Unit.INSTANCE;
            }
            case 4: {
                ExecutionSessionMetricsProcessor processor = (ExecutionSessionMetricsProcessor) object2;
                String logTag = ExecutionSessionMetricsProcessor.logTag;
                StringBuilder stringBuilder = new StringBuilder();
                // For example, a processor whose toString is "X" yields "Resuming exercise: \nX".
                stringBuilder.append("Resuming exercise: \n");
                stringBuilder.append(processor);
                return stringBuilder.toString();
            }
            case 3: {
                // The state value must be a String or null; any other type makes the cast throw.
                return (String) ((State) object2).getValue();
            }
            case 2: {
                OverRomExecution execution = (OverRomExecution) object2;
                int n = OverRomExecution.DEFAULT_FLAG;
                boolean bl = bl2;
                // True only when a ROM correction is pending and the execution is running; if
                // either is false the result stays false.
                if (execution.hasPendingRomCorrection()) {
                    if (execution.running) {
                        bl = true;
                    }
                }
                return bl;
            }
            case 1: {
                ((UpcomingAppointmentViewModel) object2).navigate(NavDirection.FinishActivity.INSTANCE);
                return Unit.INSTANCE;
            }
            case 0: {
                AppUtils.showToast((Context) object2, 2131969193, false, 6);
                return Unit.INSTANCE;
            }
        }
    }
}
