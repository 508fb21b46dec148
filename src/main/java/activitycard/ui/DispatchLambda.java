package activitycard.ui;

import Bp.h_2;

import SJ.F_2;

import activity.card.ActivityCardConfig;

import app.order.ui.OrderComposablesKt;

import h1.k_2;

import function.o;

import kotlin.jvm.functions.Function0;

/**
 * Serves two call sites. caseIndex, fixed by the chosen constructor, decides how payload and extra
 * are cast in invoke.
 */
public final class DispatchLambda implements o {
    public final int caseIndex;
    public final Object payload;
    public final Object extra;
    public final boolean enabled;
    public final int changedFlags;

    /* case 0 */
    public DispatchLambda(int changedFlags,
                          k_2 modifier,
                          ActivityCardConfig config,
                          boolean enabled) {
        // Case 0 requires payload to be the modifier and extra the config.
        this.caseIndex = 0;
        this.payload = modifier;
        this.enabled = enabled;
        this.extra = config;
        this.changedFlags = changedFlags;
    }

    /* case 1 */
    public DispatchLambda(int changedFlags,
                          String label,
                          Function0 onClick,
                          boolean enabled) {
        // Case 1 requires payload to be the label and extra the click callback.
        this.caseIndex = 1;
        this.payload = label;
        this.extra = onClick;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object c, Object x) {
        switch (caseIndex) {
            case 0: {
                k_2 modifier = (k_2) payload;
                ActivityCardConfig config = (ActivityCardConfig) extra;
                S0.o composer = (S0.o) c;
                ActivityCardPartsKt.ActivityDetails(h_2.j(changedFlags | 1), composer, modifier, config, enabled);
                return F_2.a;
            }
            // Any caseIndex other than 0 lands here. Only the case 1 constructor sets such a
            // value.
            default: {
                String label = (String) payload;
                Function0 onClick = (Function0) extra;
                S0.o composer = (S0.o) c;
                OrderComposablesKt.LabeledAction(h_2.j(changedFlags | 1), composer, label, onClick, enabled);
                return F_2.a;
            }
        }
    }
}
