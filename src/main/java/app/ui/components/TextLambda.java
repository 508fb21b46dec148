package app.ui.components;

import SJ.F_2;

import app.ui.text.LabeledIconKt;

import app.signup.ScreenHelpersKt;

import app.ui.dimens11.Dimens;

public final class TextLambda implements iK.o {
    public final int text;

    /**
     * text is an int here, not an annotated text.
     */
    public TextLambda(int text) {
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        S0.o composer = (S0.o)composerArg;
        int intValue = ((Integer)changedArg).intValue();
        if (composer.r(intValue & 1, (intValue & 3) != 2)) {
            LabeledIconKt.LabeledContent(null, null, null, 0.0f, 0.0f, 0L, 0L, 0.0f, 0.0f, null, 0L, null, this.text, 0L, null, 0.0f, false, composer, 0, 0, 126975);
            // This node is emitted after the label inside the same gated branch, so it appears
            // only when the label does.
            ScreenHelpersKt.emitLayoutNode(composer, t0.E0_2.f(h1.k_2.a_2.a, Dimens.sizeEight));
        } else {
            composer.H();
        }
        return F_2.a;
    }
}
