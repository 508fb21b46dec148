package app.textfield;

public final class StyledTextContent implements iK.o {
    public final String text;
    public final long color;

    public StyledTextContent(String text, long color) {
        this.text = text;
        this.color = color;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        S0.o composer = (S0.o)composerArg;
        if (!composer.r(1 & ((Integer)changed).intValue(), (((Integer)changed).intValue() & 3) != 2)) {
            composer.H();
        } else {
            // HelperText runs only when r returns true.
            TextFieldComposables.HelperText(text, color, composer, 0);
        }
        return SJ.F_2.a;
    }
}
