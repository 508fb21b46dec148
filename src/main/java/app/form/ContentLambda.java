/*
 * Two composable content bodies behind one Function2 taking a composer and changed flags, chosen
 * by type. Type 0 draws a selector wheel for a form item inside a padded, clipped area. It takes
 * its title and unit options from one state and its current selection from another, and remembers
 * a submit callback across recompositions. Any other type hands the stored modifier, observer,
 * event and view models to ScheduleSlotScreen.
 */
package app.form;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

import app.clinical.form.FormItem;
import app.dialog.SelectorWheelPicker;
import app.ui.dimens11.Dimens;
import app.enrollment5.EnrollmentViewModel;
import enrollment.step.EnrollmentEvent;
import layout.ClipModifiers;
import layout.PaddingHelper;
import app.measure.MeasurementUtilsKt;
import app.navigation18.ActivityNavigationObserver;
import app.ui.resources.ScreenHelper;
import enrollment.schedule.ScheduleSlotScreenKt;
import enrollment.schedule.ScheduleSlotViewModel;
import selectorwheel.SelectorWheelOptionsValue;

import java.util.List;
import java.util.Map;

import function.Function3;
import kotlin.jvm.functions.Function0;

public final class ContentLambda implements Function2 {
    /**
     * 0 selects the selector wheel body; every other value selects the schedule slot screen.
     */
    public final int type;
    /**
     * Untyped slots whose contents depend on type; for the schedule slot body the event is kept in
     * sixth rather than third.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    /**
     * Selector wheel constructor: first holds the options state, second the selected values list,
     * and sixth a further state that is handed to the submit callback.
     */
    public ContentLambda(MutableState mutableState2, MutableState mutableState22, Function3 function3, String str, FormItem.SelectorWheel selectorWheel, MutableState mutableState23) {
        this.type = 0;
        this.first = mutableState2;
        this.second = mutableState22;
        this.third = function3;
        this.fourth = str;
        this.fifth = selectorWheel;
        this.sixth = mutableState23;
    }

    /**
     * Schedule slot constructor; the event goes into sixth, matching where the default branch
     * reads it.
     */
    public ContentLambda(Modifier modifier2, ActivityNavigationObserver activityNavigationObserver, EnrollmentEvent enrollmentEvent, EnrollmentViewModel enrollmentViewModel, Function0 function0, ScheduleSlotViewModel scheduleSlotViewModel, int i) {
        this.type = 1;
        this.first = modifier2;
        this.second = activityNavigationObserver;
        this.sixth = enrollmentEvent;
        this.third = enrollmentViewModel;
        this.fourth = function0;
        this.fifth = scheduleSlotViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                MutableState optionsState = (MutableState) this.first;
                MutableState mutableState2 = (MutableState) this.second;
                Function3 function3 = (Function3) this.third;
                String str = (String) this.fourth;
                FormItem.SelectorWheel selectorWheel = (FormItem.SelectorWheel) this.fifth;
                MutableState mutableState22 = (MutableState) this.sixth;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // Draws the wheel unless the changed flags and the composer allow this body to be
                // skipped.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Adds top padding from Dimens.wheelTopPadding, then clips the result.
                    Modifier j = PaddingHelper.padding(Modifier.Companion.INSTANCE, 0.0f, Dimens.wheelTopPadding, 0.0f, 0.0f, 13);
                    Modifier d2 = ClipModifiers.clip(j);
                    String stringResource = ScreenHelper.getStringResource(composer, ((SelectorWheelOptionsValue) optionsState.getValue()).titleRes);
                    // Wheel options are built from the units in the options state, so a change to
                    // that state gives new options on the next composition.
                    Map buildWheelOptions = MeasurementUtilsKt.buildWheelOptions(((SelectorWheelOptionsValue) optionsState.getValue()).units);
                    List list = (List) mutableState2.getValue();
                    // The submit lambda is rebuilt only when the callback, question id or form
                    // item changed, or when nothing is remembered yet; otherwise the remembered
                    // instance is reused, so the wheel does not get a new callback on each
                    // composition.
                    boolean changed = composer.changed(function3) | composer.changed(str) | composer.changed(selectorWheel);
                    Object z = composer.rememberedValue();
                    if (changed || z == Composer.Companion.Empty) {
                        z = new ThreeValueSubmitLambda(mutableState2, function3, str, selectorWheel, mutableState22);
                        composer.updateRememberedValue(z);
                    }
                    Function3 function32 = (Function3) z;
                    SelectorWheelPicker.ShowSelectorWheel(d2, stringResource, 0, buildWheelOptions, list, null, function32, composer, 0, 36);
                } else {
                    // When skipping, the composer moves past this group without drawing.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Modifier modifier2 = (Modifier) this.first;
                ActivityNavigationObserver activityNavigationObserver = (ActivityNavigationObserver) this.second;
                EnrollmentEvent enrollmentEvent = (EnrollmentEvent) this.sixth;
                EnrollmentViewModel enrollmentViewModel = (EnrollmentViewModel) this.third;
                Function0 function0 = (Function0) this.fourth;
                ScheduleSlotViewModel scheduleSlotViewModel = (ScheduleSlotViewModel) this.fifth;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                ScheduleSlotScreenKt.ScheduleSlotScreen(modifier2, activityNavigationObserver, enrollmentEvent, enrollmentViewModel, function0, scheduleSlotViewModel, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
