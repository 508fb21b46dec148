/*
 * Five no-argument actions behind one Function0, picked by type, with their inputs in two untyped
 * slots. They find the linear slider option that matches the rounded slider value, encode a start
 * movement event as JSON for a log message, pass a timer's current value to an optional callback,
 * go back or finish the session details activity, and clear a stories view model before running a
 * follow-up callback.
 */
package app.form;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import runtime.ClickTimer;

import com.talratix.guarda.session.ui.SessionDetailsActivity;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;

import pt.pelranor.algorithmsvision.exercise.machine.StateMachineListenerAdapter;
import pt.pelranor.algorithmsvision.movementevents.StartMovementEvent;

import app.clinical.form.FormItem;
import app.clinical.form.OptionValue;
import app.serialization.SerializerHolder;
import app.ui.base.BaseComposeActivity;
import app.navigation16.HostNavigationController;
import app.navigation16.NavigationController;
import norvonia.NorvoNiaStoriesViewModel;
import app.effects2.StoryViewModelBase;
import collections.EmptyList;
import function.Function1;
import json.JsonCodec;
import math.DoubleHelper;
import text.IntParser;
import app.onboarding.ui.AppUtils;

public final class MultiActionRunnable implements Function0 {
    public final int type;
    public final Object first;
    public final Object second;

    /**
     * The caller picks type and must pass, in first and second, the objects that branch casts.
     */
    public MultiActionRunnable(int i, Object obj, Object obj2) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i) {
            case 0:
                FormItem.LinearSlider linearSlider = (FormItem.LinearSlider) obj2;
                MutableState valueState = (MutableState) obj;
                Iterator it = linearSlider.options.iterator();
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
                    // A null slider value matches nothing; otherwise, e.g., 4.4 rounds to 4 and
                    // matches an option whose value parses to 4.
                    if (f != null && AppUtils.unboxInt(IntParser.toIntOrNull(optionValue.value)) == DoubleHelper.roundToInt(f.floatValue())) {
                        return (OptionValue) next;
                    }
                }
            case 1:
                StateMachineListenerAdapter adapter = (StateMachineListenerAdapter) obj2;
                StartMovementEvent startMovementEvent = (StartMovementEvent) obj;
                JsonCodec json = adapter.stateFlow;
                // Serializes the event with its companion serializer through the codec held by the
                // adapter.
                return "handleStartMovementEvent: ".concat(json.encodeToString((SerializerHolder) StartMovementEvent.Companion.serializer(), startMovementEvent));
            case 2:
                Function1 function1 = (Function1) obj2;
                ClickTimer clickTimer = (ClickTimer) obj;
                // With a null callback this does nothing and the timer is not read.
                if (function1 != null) {
                    function1.invoke(clickTimer.currentValue());
                }
                return Unit.INSTANCE;
            case 3:
                NavigationController navController = (HostNavigationController) obj2;
                BaseComposeActivity sessionDetailsActivity = (SessionDetailsActivity) obj;
                int i2 = SessionDetailsActivity.$stable;
                // Navigates back when possible, otherwise finishes the activity.
                if (!navController.navigateBack()) {
                    sessionDetailsActivity.finish();
                }
                return Unit.INSTANCE;
            default:
                NorvoNiaStoriesViewModel norvoNiaStoriesViewModel = (NorvoNiaStoriesViewModel) obj2;
                Function0 function0 = (Function0) obj;
                // Stories are set to an empty list before the follow-up callback runs.
                StoryViewModelBase.updateStories(norvoNiaStoriesViewModel, EmptyList.INSTANCE);
                function0.invoke();
                return Unit.INSTANCE;
        }
    }
}
