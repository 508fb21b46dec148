package app.onboarding.ui;

import runtime.Composer;

import ui.common.PermissionEffects;

import com.talratix.guarda.mind.setup.logic.domain.CalendarProvider;

import function.Function2;

import modifier.Modifier2;

import kotlin.jvm.functions.Function0;

import results.Unit;

/**
 * Calls ProviderItem again for one calendar provider, with the captured modifier and click
 * callback.
 */
public final /* synthetic */ class CalendarLambda implements Function2 {
    public final /* synthetic */ Modifier2 theme;
    public final /* synthetic */ CalendarProvider calendarProvider;
    public final /* synthetic */ Function0 onClick;
    public final /* synthetic */ int bits;

    public /* synthetic */ CalendarLambda(Modifier2 modifier2, CalendarProvider calendarProvider, Function0 function0, int i) {
        this.theme = modifier2;
        this.calendarProvider = calendarProvider;
        this.onClick = function0;
        this.bits = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer i = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is forced on. For example, bits 2 become 3.
        int changed = PermissionEffects.spreadBits(this.bits | 1);
        ProviderComponents.ProviderItem(theme, calendarProvider, onClick, i, changed);
        return Unit.INSTANCE;
    }
}
