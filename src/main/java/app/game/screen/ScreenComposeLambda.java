package app.game.screen;

import kotlin.jvm.functions.Function0;

public final class ScreenComposeLambda implements iK.o {
    public final h1.k_2 state;
    public final boolean flagA;
    public final boolean flagB;
    public final boolean flagC;
    public final iK.k_2 content;
    public final Function0 onFirst;
    public final Function0 onSecond;
    public final Function0 onThird;
    public final Function0 onFourth;
    public final Function0 onFifth;
    public final iK.k_2 headerContent;
    public final iK.k_2 footerContent;
    public final int flags;

    /**
     * The five callbacks keep constructor order as onFirst through onFifth. titleLayout becomes
     * headerContent, and actions becomes footerContent.
     */
    public ScreenComposeLambda(h1.k_2 field, boolean flagA, boolean flagB, boolean flagC, iK.k_2 body, Function0 onAdd, Function0 onDone, Function0 cancelAction, Function0 onCancel, Function0 onClear, iK.k_2 titleLayout, iK.k_2 actions, int changed) {
        this.state = field;
        this.flagA = flagA;
        this.flagB = flagB;
        this.flagC = flagC;
        this.content = body;
        this.onFirst = onAdd;
        this.onSecond = onDone;
        this.onThird = cancelAction;
        this.onFourth = onCancel;
        this.onFifth = onClear;
        this.headerContent = titleLayout;
        this.footerContent = actions;
        this.flags = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        S0.o composer = (S0.o) obj;
        ((Integer) obj2).getClass();
        // flags gets its low bit set before the call, so 12 becomes 13.
        ExerciseBottomSheetKt.ExerciseBottomSheet(this.state, this.flagA, this.flagB, this.flagC, this.content, this.onFirst, this.onSecond, this.onThird, this.onFourth, this.onFifth, this.headerContent, this.footerContent, composer, Bp.h_2.j(this.flags | 1));
        return SJ.F_2.a;
    }
}
