package app.media;

import SJ.F_2;

import app.health.AppNavigationKt;

import app.navigation18.ActivityNavigationObserver;

import i5.J_2;

import function.o;

import kotlin.jvm.functions.Function0;

/**
 * One class covers two destinations. variant picks which one, and the first constructor int is
 * discarded.
 */
public final class SwitchableLambda implements o {
    public final int variant;
    public final J_2 state;
    public final ActivityNavigationObserver config;
    public final Function0 onDismiss;

    public SwitchableLambda(int unused, int variant, J_2 state, Function0 onDismiss, ActivityNavigationObserver config) {
        this.variant = variant;
        this.state = state;
        this.config = config;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        S0.o composer = (S0.o) obj;
        ((Integer) obj2).intValue();
        // Only variant 0 selects legalDocumentsDestination. Every other value, negative ones
        // included, falls through to contextDestination.
        switch (variant) {
            case 0:
                AppNavigationKt.legalDocumentsDestination(this.state, this.config, this.onDismiss, composer, Bp.h_2.j(1));
                return F_2.a;
            default:
                AppNavigationKt.contextDestination(this.state, this.config, this.onDismiss, composer, Bp.h_2.j(1));
                return F_2.a;
        }
    }
}
