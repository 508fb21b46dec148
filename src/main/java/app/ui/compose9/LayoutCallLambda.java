/*
 * Holds every argument of one ImageCarousel call so that call can be recomposed alone with the
 * same values. Two flag words are kept: only the first gets bit 0 set and goes through
 * updateChangedFlags, the second is passed as stored.
 */
package app.ui.compose9;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ui.image.PlaceholderSize;

import java.util.List;

public final class LayoutCallLambda implements Function2 {
    public final Modifier modifier;
    public final List items;
    public final int count;
    public final float spacing;
    public final float offsetX;
    public final float offsetY;
    public final long colorValue;
    public final PlaceholderSize style;
    public final int changedFlags;
    public final int changedFlags2;

    public LayoutCallLambda(Modifier modifier, List items, int count, float spacing, float offsetX, float offsetY, long colorValue, PlaceholderSize style, int changedFlags, int changedFlags2) {
        this.modifier = modifier;
        this.items = items;
        this.count = count;
        this.spacing = spacing;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.colorValue = colorValue;
        this.style = style;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Integer) changed).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // Field order here must follow ImageCarousel's parameter order, with composer and the two
        // flag words at the end; swapping the float offsets would compile but place items wrongly.
        ImageCarouselKt.ImageCarousel(this.modifier, this.items, this.count, this.spacing, this.offsetX, this.offsetY, this.colorValue, this.style, composer, flags, this.changedFlags2);
        return Unit.INSTANCE;
    }
}
