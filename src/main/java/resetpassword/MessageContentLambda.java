package resetpassword;

public final class MessageContentLambda implements iK.o {
    public final String text;
    public final int changed;

    public MessageContentLambda(String text, int changed) {
        this.text = text;
        this.changed = changed;
    }

    /**
     * Renders the text as TitleText, with the low bit of changed forced on, so 2 becomes 3.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        S0.o composer = (S0.o) obj;
        ((Integer) obj2).intValue();
        int spreadBits = Bp.h_2.j(this.changed | 1);
        ResetPasswordBottomSheetKt.TitleText(this.text, composer, spreadBits);
        return SJ.F_2.a;
    }
}
