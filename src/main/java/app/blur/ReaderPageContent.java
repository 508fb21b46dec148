package app.blur;

import android.graphics.Bitmap;

import n1.i0_2;

/** Restart lambda that re-invokes ImageCard with the captured arguments. */
public final class ReaderPageContent implements iK.o {

    public final h1.k_2 modifier;
    public final String title;
    public final String subtitle;
    public final Bitmap frontBitmap;
    public final Bitmap backBitmap;
    public final i0_2 contentScale;
    public final i0_2 layoutScale;
    public final long duration;
    public final iK.k_2 onNext;
    public final iK.k_2 onPrevious;
    public final iK.k_2 onClose;
    public final iK.k_2 onSettings;

    public ReaderPageContent(h1.k_2 modifier, String title, String subtitle,
                      Bitmap frontBitmap, Bitmap backBitmap,
                      i0_2 contentScale, i0_2 layoutScale,
                      long duration, iK.k_2 onNext, iK.k_2 onPrevious,
                      iK.k_2 onClose, iK.k_2 onSettings, int unused) {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.frontBitmap = frontBitmap;
        this.backBitmap = backBitmap;
        this.contentScale = contentScale;
        this.layoutScale = layoutScale;
        this.duration = duration;
        this.onNext = onNext;
        this.onPrevious = onPrevious;
        this.onClose = onClose;
        this.onSettings = onSettings;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The incoming changed argument is ignored. The flags are always 905969665, which is
        // 905969664 with the low bit set, the constant ReaderScreenContent passes to ImageCard.
        int changedBits = Bp.h_2.j(905969665);
        // The four iK.k_2 callbacks share a type, as do the two Bitmaps and the two i0_2 values,
        // so a misordering compiles. Keep the order matching ImageCard.
        BlurComposablesKt.ImageCard(modifier, title, subtitle, frontBitmap,
                backBitmap, contentScale, layoutScale, duration,
                onNext, onPrevious, onClose, onSettings,
                (S0.o) composer, changedBits);
        return SJ.F_2.a;
    }
}
