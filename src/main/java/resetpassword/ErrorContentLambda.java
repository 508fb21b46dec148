package resetpassword;

import kotlin.jvm.functions.Function0;

public final class ErrorContentLambda implements iK.o {
    public final String text;
    public final Function0 onClick;
    public final int changed;

    public ErrorContentLambda(Function0 onClick, String text, int changed) {
        this.text = text;
        this.onClick = onClick;
        this.changed = changed;
    }

    /**
     * Both the constructor and PrimaryButton take onClick before text. changed gets its low bit
     * set, so 0 becomes 1.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        S0.o composer = (S0.o) obj;
        ((Integer) obj2).intValue();
        int spreadBits = Bp.h_2.j(this.changed | 1);
        ResetPasswordBottomSheetKt.PrimaryButton(this.onClick, this.text, composer, spreadBits);
        return SJ.F_2.a;
    }
}
