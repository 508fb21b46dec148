package app.textfield;

public final class TextHeaderContent implements iK.o {
    public final String label;
    public final androidx.compose.ui.text.S_2 style;
    public final long color;

    /**
     * Constructor order is color, style, label, unlike the field order.
     */
    public TextHeaderContent(long color, androidx.compose.ui.text.S_2 style, String label) {
        this.label = label;
        this.style = style;
        this.color = color;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        S0.o composer = (S0.o)composerArg;
        // composer.r gets bit 0 of changed and whether its low two bits differ from 2. For
        // example, changed 2 gives false.
        if (!composer.r(1 & ((Integer)changed).intValue(), (((Integer)changed).intValue() & 3) != 2)) {
            composer.H();
        } else {
            TextFieldComposables.AnimatedLabel(label, style, color, composer, 0);
        }
        return SJ.F_2.a;
    }
}
