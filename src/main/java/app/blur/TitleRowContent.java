package app.blur;

/** Restart lambda that re-invokes AvatarWithLabels with the captured arguments. */
public final class TitleRowContent implements iK.o {

    public final h1.k_2 modifier;
    public final float fontSize;
    public final String title;
    public final String subtitle;
    public final String author;

    public TitleRowContent(h1.k_2 modifier, float fontSize, String title,
                    String subtitle, String author, int unused) {
        this.modifier = modifier;
        this.fontSize = fontSize;
        this.title = title;
        this.subtitle = subtitle;
        this.author = author;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The flags are always 1 here and the incoming changed argument is ignored, so every
        // restart passes the same flag word.
        int changedBits = Bp.h_2.j(1);
        AvatarWithLabels.AvatarWithLabels(modifier, fontSize, title, subtitle, author,
                (S0.o) composer, changedBits);
        return SJ.F_2.a;
    }
}
