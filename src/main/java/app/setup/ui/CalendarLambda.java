package app.setup.ui;

import SJ.F_2;

import h1.Modifier2;

import app.navigation18.ActivityNavigationObserver;

import app.progress.UnplannedActivityScreenKt;
import app.progress.UnplannedActivityUiState;

import app.slots.ui.ScheduleScreenKt;

import reschedule.call.RescheduleCallViewModel;

import ui.common.PermissionEffects;

import com.talratix.guarda.mind.setup.logic.domain.CalendarProviderConnectionResult;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Picks one of three screens by variant. host, items, result and callback change type per case, so
 * callers must pass them in the order the chosen case reads them.
 */
public final class CalendarLambda implements iK.o {
    public final int variant;
    public final Object host;
    public final Object items;
    public final Object result;
    public final Object callback;

    /**
     * i is ignored and only i2 selects the variant. Unlike SetupLambda, the fields are stored in
     * parameter order.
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
                CalendarProviderConnectionResult connectionResult = (CalendarProviderConnectionResult) this.result;
                SetupViewModel setupViewModel = (SetupViewModel) this.callback;
                S0.o composer = (S0.o) obj;
                ((Integer) obj2).getClass();
                SetupScreenKt.CalendarProvidersScreen(activityNavigationObserver, providers, connectionResult, setupViewModel, composer, PermissionEffects.spreadBits(1));
                return F_2.a;
            case 1:
                UnplannedActivityUiState uiState = (UnplannedActivityUiState) this.host;
                iK.k_2 function1 = (iK.k_2) this.items;
                iK.k_2 function12 = (iK.k_2) this.result;
                iK.k_2 function13 = (iK.k_2) this.callback;
                S0.o composer2 = (S0.o) obj;
                ((Integer) obj2).getClass();
                UnplannedActivityScreenKt.UnplannedActivityScreenContent(uiState, function1, function12, function13, composer2, PermissionEffects.spreadBits(1));
                return F_2.a;
            // Every variant other than 0 and 1 comes here. It expects a Modifier2, a
            // RescheduleCallViewModel, a v0.F_2 and a Function0, in that field order.
            default:
                Modifier2 modifier = (Modifier2) this.host;
                RescheduleCallViewModel viewModel = (RescheduleCallViewModel) this.items;
                v0.F_2 listState = (v0.F_2) this.result;
                Function0 function0 = (Function0) this.callback;
                S0.o composer3 = (S0.o) obj;
                ((Integer) obj2).getClass();
                ScheduleScreenKt.ScheduleContent(modifier, viewModel, listState, function0, composer3, PermissionEffects.spreadBits(1));
                return F_2.a;
        }
    }
}
