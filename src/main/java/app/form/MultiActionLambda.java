/*
 * Five no-argument actions behind one Function0, chosen by type and reading two stored slots. They
 * find the form option that matches a slider value, forward a player state or any object to a
 * callback, go back or finish the about activity, complete a grounding moment video with an
 * analytics event, and build a state machine log line. The slots hold different classes per type,
 * so the integer passed to the general constructor must match what that branch casts.
 */
package app.form;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;

import com.talratix.guarda.topnavigationbar.about.AboutActivity;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;

import pt.pelranor.algorithmsvision.exercise.machine.StateMachineExecution;
import pt.pelranor.algorithmsvision.exercise.parameters.Message;

import analytics.AnalyticsTracker;
import app.clinical.form.FormItem;
import app.clinical.form.OptionValue;
import app.navigation16.HostNavigationController;
import app.navigation16.NavigationController;
import app.player4.VideoPlayerState;
import app.ui.base.BaseComposeActivity;
import collections.Maps;
import core.Pair;
import function.Function1;
import app.ui.state.LorraLiaGroundingMomentVideoViewModel;
import math.DoubleHelper;
import text.IntParser;
import app.onboarding.ui.AppUtils;

public final class MultiActionLambda implements Function0 {
    public final int type;
    public final Object first;
    public final Object second;

    /**
     * General constructor; first and second must hold the objects the chosen branch casts.
     */
    public MultiActionLambda(int i, Object obj, Object obj2) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Grounding moment constructor fixed to type 4, with the view model in first and the
     * visibility state in second.
     */
    public MultiActionLambda(MutableState mutableState2, LorraLiaGroundingMomentVideoViewModel lorraLiaGroundingMomentVideoViewModel) {
        this.type = 4;
        this.second = mutableState2;
        this.first = lorraLiaGroundingMomentVideoViewModel;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i) {
            case 0:
                FormItem.Slider slider = (FormItem.Slider) obj2;
                MutableState valueState = (MutableState) obj;
                Iterator it = slider.options.iterator();
                // First option whose numeric value equals the rounded slider value
                while (true) {
                    if (!it.hasNext()) {
                        // Returns null when no option matches, including when the option list is
                        // empty.
                        return null;
                    }
                    Object next = it.next();
                    OptionValue optionValue = (OptionValue) next;
                    Float f = (Float) valueState.getValue();
                    // A null slider value matches nothing; otherwise, e.g., 2.6 rounds to 3 and
                    // matches an option whose value parses to 3.
                    if (f != null && AppUtils.unboxInt(IntParser.toIntOrNull(optionValue.value)) == DoubleHelper.roundToInt(f.floatValue())) {
                        return (OptionValue) next;
                    }
                }
            case 1:
                ((Function1) obj2).invoke((VideoPlayerState) obj);
                return Unit.INSTANCE;
            case 2:
                NavigationController navController = (HostNavigationController) obj2;
                BaseComposeActivity aboutActivity = (AboutActivity) obj;
                int i2 = AboutActivity.$stable;
                // Navigates back when possible and finishes the activity only when there is
                // nothing to go back to.
                if (!navController.navigateBack()) {
                    aboutActivity.finish();
                }
                return Unit.INSTANCE;
            case 3:
                ((Function1) obj2).invoke(obj);
                return Unit.INSTANCE;
            case 4:
                MutableState mutableState2 = (MutableState) obj;
                Pair[] pairs = new Pair[1];
                LorraLiaGroundingMomentVideoViewModel lorraLiaGroundingMomentVideoViewModel = (LorraLiaGroundingMomentVideoViewModel) obj2;
                // Hides the state first, then sends the completion event, then lets the view model
                // continue.
                mutableState2.setValue(Boolean.FALSE);
                AnalyticsTracker analytics = lorraLiaGroundingMomentVideoViewModel.analytics;
                int sessionOrder = lorraLiaGroundingMomentVideoViewModel.sessionOrder;
                Integer integer = sessionOrder;
                // The event carries a single entry keyed session_order, e.g. 2 for the second
                // session.
                pairs[0] = new Pair<>("session_order", integer);
                analytics.trackEvent("MA_grounding_moment_completed", Maps.mapOf(pairs));
                lorraLiaGroundingMomentVideoViewModel.onContinue();
                return Unit.INSTANCE;
            default:
                StateMachineExecution stateMachineExecution = (StateMachineExecution) obj2;
                Message message = (Message) obj;
                // Builds a log line from the state, the running flag, the position check and the
                // message.
                return "State " + stateMachineExecution.state + " execution Running? " + stateMachineExecution.execution.isRunning + " update ? " + stateMachineExecution.isActiveInPosition() + " onOutOfInitialPositionUpdate " + message;
        }
    }
}
