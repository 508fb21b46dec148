package resetpassword;

public final class TitleContentLambda implements iK.o {
    public final String text;
    public final int changed;

    public TitleContentLambda(String text, int changed) {
        this.text = text;
        this.changed = changed;
    }

    /**
     * Renders the text as DescriptionText, with the low bit of changed forced on, so 6 becomes 7.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        S0.o composer = (S0.o) obj;
        ((Integer) obj2).intValue();
        ResetPasswordBottomSheetKt.DescriptionText(this.text, composer, Bp.h_2.j(this.changed | 1));
        return SJ.F_2.a;
    }
}
