package app.game.components;

import SJ.F_2;

import kotlin.jvm.functions.Function0;

import ui.common.PermissionEffects;

public final class BooleanActionComposable implements iK.o {
    public final boolean enabled;
    public final int first;
    public final Function0 action;

    /**
     * botLabelVisible is stored as enabled and passed last to introActionButton.
     */
    public BooleanActionComposable(int titleStringRes, int descriptionStringRes, Function0 onAction,
                                   boolean botLabelVisible) {
        this.first = titleStringRes;
        this.action = onAction;
        this.enabled = botLabelVisible;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        S0.o composer = (S0.o) p1;
        ((Integer) p2).getClass();
        // The flag word comes second, before composer and action. Keep this order in step with
        // introActionButton.
        IntroComponentsKt.introActionButton(this.first, PermissionEffects.spreadBits(1), composer,
                this.action, this.enabled);
        return F_2.a;
    }
}
