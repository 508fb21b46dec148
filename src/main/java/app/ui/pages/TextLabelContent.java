package app.ui.pages;

/** Restart lambda that re-invokes Placeholder with the captured text and size. */
public final class TextLabelContent implements iK.o {

    public final String text;
    public final float fontSize;

    public TextLabelContent(String text, int unused, float fontSize) {
        this.text = text;
        this.fontSize = fontSize;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // There are no captured flags here, so the flag word is always 1 whatever the changed
        // argument holds.
        int changedBits = Bp.h_2.j(1);
        ChatComponentsKt.Placeholder(fontSize, changedBits, (S0.o) composer, text);
        return SJ.F_2.a;
    }
}
