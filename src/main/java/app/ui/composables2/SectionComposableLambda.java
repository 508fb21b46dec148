/*
 * Wraps one of two composable bodies as a two-argument function, reusing four Object fields whose
 * types depend on kind. Each constructor fixes kind together with the types it stores, so the
 * casts in invoke match for instances built here. Kind 0 forwards to the week-day row. Kind 1 lays
 * out the exercise history summary between spacers and skips its body when the Composer reports
 * nothing changed.
 */
package app.ui.composables2;

import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import app.exercise.history.ExerciseHistoryKt;
import app.exercise.history.ExerciseHistoryUiState;

import app.schedule.WeekOverview;

import app.signup.ScreenHelpersKt;

import app.ui.dimens11.Dimens;

import com.talratix.guarda.domain.WeekDay;

import composestate.ComposeState;

import function.k_2;

import kotlin.jvm.functions.Function0;





public final class SectionComposableLambda implements Function2 {
    public final int kind;
    public final Object data;
    public final Object extra;
    public final Object argument;
    public final Object callback;

    /**
     * Builds kind 0 from a week overview, a state, the selected day and a k_2 callback.
     */
    public SectionComposableLambda(WeekOverview data, ComposeState extra, WeekDay argument,
                                   k_2 callback, int unused) {
        this.kind = 0;
        this.data = data;
        this.extra = extra;
        this.argument = argument;
        this.callback = callback;
    }

    /**
     * Builds kind 1 from a history UI state, an Integer and two Function0 callbacks, all of which
     * go to the summary cards.
     */
    public SectionComposableLambda(ExerciseHistoryUiState data, Integer extra, Function0 argument,
                                   Function0 callback) {
        this.kind = 1;
        this.data = data;
        this.extra = extra;
        this.argument = argument;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        switch (kind) {
            case 0:
                {
                    WeekOverview overview = (WeekOverview) this.data;
                    ComposeState state = (ComposeState) this.extra;
                    WeekDay day = (WeekDay) this.argument;
                    k_2 callback = (k_2) this.callback;
                    Composer composer = (Composer) o1;
                    ((Integer) o2).getClass();
                    // Kind 0 ignores o2's value and always passes updateChangedFlags(1).
                    WeekDayPicker.WeekDayRow(overview, state, day, callback, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            default:
                {
                    ExerciseHistoryUiState data = (ExerciseHistoryUiState) this.data;
                    Integer extra = (Integer) this.extra;
                    Function0 argument = (Function0) this.argument;
                    Function0 callback = (Function0) this.callback;
                    Composer composer = (Composer) o1;
                    int intValue = (Integer) o2;
                    // The low two bits of o2 carry the caller's change state, and a value of 2 in
                    // those bits counts as unchanged. So o2 = 2 passes false, while o2 = 1 or 3
                    // passes true. When shouldExecute returns false, the else branch skips to the
                    // group end and the earlier output stays.
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        // One spacing value is used for all three spacers: above, between and
                        // below the two sections.
                        float spacing = Dimens.sizeSixteen;
                        Modifier.Companion companion = Modifier.Companion.INSTANCE;
                        ScreenHelpersKt.emitLayoutNode(composer, SizeKt.withHeight(companion, spacing));
                        // Both sections read data.isLoading, so a loading state reaches the
                        // empty-state block and the summary cards together.
                        ExerciseHistoryKt.emptyState(data.isLoading, composer, 0);
                        ScreenHelpersKt.emitLayoutNode(composer, SizeKt.withHeight(companion, spacing));
                        ExerciseHistoryKt.summaryCards(extra, data.totalTimeSpent, data.isLoading, argument, callback, composer, 0);
                        ScreenHelpersKt.emitLayoutNode(composer, SizeKt.withHeight(companion, spacing));
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
