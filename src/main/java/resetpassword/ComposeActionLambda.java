package resetpassword;

import kotlin.jvm.functions.Function0;

import labels.LabelsKt;

import app.ui.composables3.StreaksDetailScreenKt;

public final class ComposeActionLambda implements iK.o {
    public final int kind;
    public final Object first;
    public final Object second;
    public final int changed;

    /**
     * Always selects kind 2, the label, with modifier in first and text in second.
     */
    public ComposeActionLambda(int changed, h1.k_2 modifier, String text) {
        this.kind = 2;
        this.first = modifier;
        this.second = text;
        this.changed = changed;
    }

    /**
     * Fields change meaning per kind: kind 0 holds (onClick, text), kind 1 holds (onClick,
     * modifier), and any other kind holds (modifier, text). If the kind does not match the stored
     * types, a ClassCastException is thrown.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    String text = (String) this.second;
                    Function0 onClick = (Function0) this.first;
                    S0.o composer = (S0.o) obj;
                    ((Integer) obj2).intValue();
                    ResetPasswordBottomSheetKt.SecondaryButton(onClick, text, composer, Bp.h_2.j(this.changed | 1));
                    return SJ.F_2.a;
                }
            case 1:
                {
                    h1.k_2 modifier = (h1.k_2) this.second;
                    Function0 onClick = (Function0) this.first;
                    S0.o composer = (S0.o) obj;
                    ((Integer) obj2).getClass();
                    StreaksDetailScreenKt.InfoCard(modifier, onClick, composer, Bp.h_2.j(this.changed | 1));
                    return SJ.F_2.a;
                }
            default:
                {
                    h1.k_2 modifier = (h1.k_2) this.first;
                    String text = (String) this.second;
                    S0.o composer = (S0.o) obj;
                    ((Integer) obj2).getClass();
                    LabelsKt.Label(Bp.h_2.j(this.changed | 1), composer, modifier, text);
                    return SJ.F_2.a;
                }
        }
    }

    /**
     * Takes second before first. The caller chooses the kind, which must match the argument types
     * that invoke casts to.
     */
    public ComposeActionLambda(Object second, Function0 first, int changed, int kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
        this.changed = changed;
    }
}
