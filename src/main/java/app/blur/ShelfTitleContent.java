package app.blur;

import n1.i0_2;

/** Restart lambda that re-invokes Caption with the captured arguments. */
public final class ShelfTitleContent implements iK.o {

    public final h1.k_2 modifier;
    public final String title;
    public final i0_2 textStyle;
    public final int existingFlags;

    public ShelfTitleContent(h1.k_2 modifier, String title, i0_2 textStyle, int existingFlags) {
        this.modifier = modifier;
        this.title = title;
        this.textStyle = textStyle;
        this.existingFlags = existingFlags;
    }

    @Override
    public Object invoke(Object composerObj, Object intObj) {
        // The flags come only from existingFlags with the low bit set. The incoming intObj is
        // ignored.
        int changedBits = Bp.h_2.j(existingFlags | 1);
        BlurComposablesKt.Caption(modifier, title, textStyle, (S0.o) composerObj, changedBits);
        return SJ.F_2.a;
    }
}
