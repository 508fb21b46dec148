package app.pin.compose;

import SJ.F_2;

import app.signup.ScreenHelpersKt;
import app.ui.dimens11.Dimens;

import kotlin.jvm.functions.Function0;

import t0.E0_2;

public final class PinSetContent implements iK.o {
    public final Function0 content;
    public final boolean enabled;
    public final int groupIndex;
    public final String title;

    public PinSetContent(int groupIndex, String title, Function0 content, boolean enabled) {
        this.groupIndex = groupIndex;
        this.title = title;
        this.enabled = enabled;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        S0.o composer = (S0.o) obj;
        int intValue = (Integer) obj2;
        // r decides from the low flag bits whether to emit the body; when it returns false, H is
        // called instead.
        if (composer.r(intValue & 1, (intValue & 3) != 2)) {
            // Emission order sets screen order: caption, sizeSixteen gap, card, sizeFour gap,
            // title, sizeThirtyTwo gap.
            KeepPtCardKt.showKeepPtCardCaption(this.groupIndex, composer, 0);
            ScreenHelpersKt.emitLayoutNode(composer, E0_2.f(h1.k_2.a_2.a, Dimens.sizeSixteen));
            KeepPtCardKt.showKeepPtCard(0, composer, this.title, this.content, this.enabled);
            ScreenHelpersKt.emitLayoutNode(composer, E0_2.f(h1.k_2.a_2.a, Dimens.sizeFour));
            KeepPtCardKt.showKeepPtCardTitle(composer, 0);
            ScreenHelpersKt.emitLayoutNode(composer, E0_2.f(h1.k_2.a_2.a, Dimens.sizeThirtyTwo));
        } else {
            composer.H();
        }
        return F_2.a;
    }
}
