package app.blur;

/** Restart lambda that re-invokes TherapistNameHeader with the captured arguments. */
public final class CoverImageContent implements iK.o {

    public final String url;
    public final int width;
    public final iK.k_2 placeholder;
    public final iK.k_2 fallback;
    public final int height;

    public CoverImageContent(String url, int width, iK.k_2 placeholder,
                      iK.k_2 fallback, int height) {
        this.url = url;
        this.width = width;
        this.placeholder = placeholder;
        this.fallback = fallback;
        this.height = height;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // height is used only as the flag word, with its low bit forced on. It is not passed to
        // TherapistNameHeader as an argument.
        int changedBits = Bp.h_2.j(height | 1);
        TherapistNameHeader.TherapistNameHeader(url, width, placeholder, fallback,
                (S0.o) composer, changedBits);
        return SJ.F_2.a;
    }
}
