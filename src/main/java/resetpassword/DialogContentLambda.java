package resetpassword;

import app.ui.dimens11.Dimens;

import app.compose.screens2.GuardianScreenKt;
import app.compose.screens2.GuardianViewModel;

import app.ui.components4.IconButton;

import kotlin.jvm.functions.Function0;

public final class DialogContentLambda implements iK.o {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Kind 0 is an icon button whose click handler captures the event and both strings.
     */
    public DialogContentLambda(ReadyEvent readyEvent, String newValue, String state) {
        this.kind = 0;
        this.first = readyEvent;
        this.second = newValue;
        this.third = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    ReadyEvent readyEvent = (ReadyEvent) this.first;
                    String newValue = (String) this.second;
                    String state = (String) this.third;
                    S0.o composer = (S0.o) obj;
                    int flags = (Integer) obj2;
                    // Passes the low bit, plus whether the low two bits differ from 2: 0 gives (0,
                    // true) and 2 gives (0, false).
                    if (composer.r(flags & 1, (flags & 3) != 2)) {
                        float size = Dimens.sizeSixteenAlias;
                        a2.f_2 iconSize = new a2.f_2(size);
                        // The click handler is recreated when any captured value changes or
                        // nothing is remembered yet; otherwise the remembered handler is reused.
                        boolean changed = composer.C(readyEvent) | composer.O(newValue) | composer.O(state);
                        Object onClick = composer.z();
                        if (changed || onClick == S0.o.a_2.a) {
                            onClick = new DismissTutorialRef(readyEvent, newValue, state);
                            composer.s(onClick);
                        }
                        IconButton.drawIconButton(null, 0.0F, iconSize, 0L, (Function0) onClick, false, composer, 0, 87);
                    } else {
                        composer.H();
                    }
                    return SJ.F_2.a;
                }
            default:
                {
                    h1.k_2 modifier = (h1.k_2) this.first;
                    GuardianViewModel viewModel = (GuardianViewModel) this.second;
                    v0.F_2 listState = (v0.F_2) this.third;
                    S0.o composer = (S0.o) obj;
                    ((Integer) obj2).getClass();
                    GuardianScreenKt.GuardianContent(modifier, viewModel, listState, composer, Bp.h_2.j(1));
                    return SJ.F_2.a;
                }
        }
    }

    /**
     * Kind 1 stores the modifier, view model and list state in the order GuardianContent takes
     * them.
     */
    public DialogContentLambda(h1.k_2 modifier, GuardianViewModel viewModel, v0.F_2 listState, int changed) {
        this.kind = 1;
        this.first = modifier;
        this.second = viewModel;
        this.third = listState;
    }
}
