package app.chat.ui2;

public final class TextLabelLambda implements iK.o {
    public final String text;
    public final boolean enabled;
    public final long lineHeight;
    public final androidx.compose.ui.text.S_2 textStyle;

    /**
     * The trailing int is ignored.
     */
    public TextLabelLambda(String text, boolean enabled, androidx.compose.ui.text.S_2 textStyle, long lineHeight, int i) {
        this.text = text;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.lineHeight = lineHeight;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        S0.o composer = (S0.o) composerObj;
        int indexSpreadBits = (Integer) changedObj;
        // changedObj is not read; the flags passed on are always Bp.h_2.j(1).
        StatusLabelKt.StatusLabel(this.text, this.enabled, this.textStyle, this.lineHeight, composer, Bp.h_2.j(1));
        return SJ.F_2.a;
    }
}
