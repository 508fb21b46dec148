/*
 * Wraps one of three screen calls in the Function2 shape (Composer, Integer) so it can be stored
 * and run later as composable content. The four captured objects fill the callee's leading
 * parameters in field order host, items, result, callback. The variant picks the callee: the
 * calendar provider screen, the unplanned activity content, or the schedule content.
 */
package app.setup.ui;



import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.navigation18.ActivityNavigationObserver;

import app.progress.UnplannedActivityScreenKt;
import app.progress.UnplannedActivityUiState;

import app.slots.ui.ScheduleScreenKt;

import reschedule.call.RescheduleCallViewModel;


import com.talratix.guarda.mind.setup.logic.domain.CalendarProviderConnectionResult;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class CalendarLambda implements Function2 {
    public final int variant;
    public final Object host;
    public final Object items;
    public final Object result;
    public final Object callback;

    /**
     * The fifth int is not stored; the sixth becomes the variant, and the four objects are kept in
     * the order given.
     */
    public CalendarLambda(Object obj, Object obj2, Object obj3, Object obj4, int i, int i2) {
        this.variant = i2;
        this.host = obj;
        this.items = obj2;
        this.result = obj3;
        this.callback = obj4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                ActivityNavigationObserver activityNavigationObserver = (ActivityNavigationObserver) this.host;
                List providers = (List) this.items;
                // Each cast must match what the creator stored for this variant; a wrong type
                // throws ClassCastException only when invoke runs, not at construction.
                CalendarProviderConnectionResult connectionResult = (CalendarProviderConnectionResult) this.result;
                SetupViewModel setupViewModel = (SetupViewModel) this.callback;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                SetupScreenKt.CalendarProvidersScreen(activityNavigationObserver, providers, connectionResult, setupViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                UnplannedActivityUiState uiState = (UnplannedActivityUiState) this.host;
                Function1 function1 = (Function1) this.items;
                Function1 function12 = (Function1) this.result;
                // All three callbacks are passed in field order, so swapping the items, result and
                // callback values at construction swaps their roles without any error.
                Function1 function13 = (Function1) this.callback;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                UnplannedActivityScreenKt.UnplannedActivityScreenContent(uiState, function1, function12, function13, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Every variant other than 0 and 1 comes here. It expects a Modifier, a
            // RescheduleCallViewModel, a LazyListState and a Function0, in that field order.
            default:
                Modifier modifier = (Modifier) this.host;
                RescheduleCallViewModel viewModel = (RescheduleCallViewModel) this.items;
                LazyListState listState = (LazyListState) this.result;
                Function0 function0 = (Function0) this.callback;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                ScheduleScreenKt.ScheduleContent(modifier, viewModel, listState, function0, composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
