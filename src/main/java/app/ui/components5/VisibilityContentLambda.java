package app.ui.components5;

import SJ.F_2;

import function.o;

public final class VisibilityContentLambda implements o {
    public final boolean visible;
    public final String title;
    public final String text;
    public final String hint;
    public final int changedFlags;

    public VisibilityContentLambda(boolean visible, String title, String text, String hint, int changedFlags) {
        this.visible = visible;
        this.title = title;
        this.text = text;
        this.hint = hint;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        S0.o act = (S0.o) obj;
        ((Number) obj2).intValue();
        // The argument order differs from the constructor: the flag value and act come first, and
        // visible comes last. changedFlags | 1 turns 4 into 5.
        FormFields.ConstraintLabelGroup(Bp.h_2.j(this.changedFlags | 1), act, this.title, this.text, this.hint, this.visible);
        return F_2.a;
    }
}
