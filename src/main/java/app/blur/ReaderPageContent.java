/*
 * Replays an ImageCard call with twelve captured values: a modifier, two strings, two bitmaps, two
 * shapes, a duration and four callbacks. The constructor's last int is discarded, and invoke
 * derives its flags from a fixed constant rather than from any field, so every re-invocation
 * starts from the same changed bits.
 */
package app.blur;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import android.graphics.Bitmap;


/** Restart lambda that re-invokes ImageCard with the captured arguments. */
public final class ReaderPageContent implements Function2 {

    public final Modifier modifier;
    public final String title;
    public final String subtitle;
    public final Bitmap frontBitmap;
    public final Bitmap backBitmap;
    public final Shape contentScale;
    public final Shape layoutScale;
    /**
     * Passed to ImageCard in the long slot after the two shapes; ReaderScreenContent fills that
     * slot with the offset state's packed value.
     */
    public final long duration;
    public final Function1 onNext;
    public final Function1 onPrevious;
    public final Function1 onClose;
    public final Function1 onSettings;

    /**
     * The trailing int is neither stored nor read.
     */
    public ReaderPageContent(Modifier modifier, String title, String subtitle,
                      Bitmap frontBitmap, Bitmap backBitmap,
                      Shape contentScale, Shape layoutScale,
                      long duration, Function1 onNext, Function1 onPrevious,
                      Function1 onClose, Function1 onSettings, int unused) {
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
        // 905969665 equals 905969664 | 1, the value ReaderScreenContent passes to ImageCard
        // directly, with the lowest bit also set.
        int changedBits = RecomposeScopeImplKt.updateChangedFlags(905969665);
        // The four Function1 callbacks share a type, as do the two Bitmaps and the two Shape values,
        // so a misordering compiles. Keep the order matching ImageCard.
        BlurComposablesKt.ImageCard(modifier, title, subtitle, frontBitmap,
                backBitmap, contentScale, layoutScale, duration,
                onNext, onPrevious, onClose, onSettings,
                (Composer) composer, changedBits);
        return Unit.INSTANCE;
    }
}
