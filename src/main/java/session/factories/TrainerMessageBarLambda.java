package session.factories;

import Bp.h_2;

import SJ.F_2;

import function.o;

import kotlin.jvm.functions.Function0;

public final class TrainerMessageBarLambda implements o {
    public final boolean $enabled;
    public final Function0 $onClick;
    public final Function0 $onDismiss;
    public final String $text;
    public final String $secondaryText;

    /**
     * The changed argument is not stored, so invoke always passes the fixed flag 1.
     */
    public TrainerMessageBarLambda(int changed, String text, String secondaryText, Function0 onClick, Function0 onDismiss, boolean enabled) {
        this.$text = text;
        this.$secondaryText = secondaryText;
        this.$enabled = enabled;
        this.$onClick = onClick;
        this.$onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        S0.o composer = (S0.o) p1;
        ((Number) p2).intValue();
        // Here the flags and composer come before the text and callbacks, unlike the other
        // wrappers, where the composer sits near the end.
        TrainerMessageBarKt.TrainerMessageBar(h_2.j(1), composer, this.$text, this.$secondaryText, this.$onClick, this.$onDismiss, this.$enabled);
        return F_2.a;
    }
}
