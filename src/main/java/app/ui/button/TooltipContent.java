/*
 * Stores the arguments of ImageTextSwitchButton.ImageTextWithSwitch: two Strings, a painter, three
 * floats, two booleans, a text style and two Callback1 callbacks. invoke issues the call again
 * using the Composer supplied.
 */
package app.ui.button;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.ui.text.TextStyle;
import callbacks.Callback1;
import callbacks.Callback2;
import painter.PainterSource;

public final class TooltipContent implements Callback2 {
    public final PainterSource $icon;
    public final Callback1 $leadingContent;
    public final float $padding;
    public final float $subtitle;
    public final String $title;
    public final float $weight;
    public final boolean maxShort;
    public final int maxSize;
    public final Modifier $yOffset;
    public final String TranslationX;
    public final boolean TranslationY;
    public final Callback1 getOffsetHit;
    public final TextStyle values;
    public final int with;

    /**
     * Adjacent parameters share types: f, f2 and f3 are floats, z and z2 are booleans, and
     * function1 and function12 are Callback1. Each lands in the field assigned below and reaches
     * ImageTextWithSwitch in the same order, so a swap compiles unnoticed.
     */
    public TooltipContent(Modifier modifier, String str, PainterSource painter, String str2, float f, float f2, float f3, boolean z, boolean z2, TextStyle textLayoutParams, Callback1 function1, Callback1 function12, int i, int i2) {
        this.$yOffset = modifier;
        this.$title = str;
        this.$icon = painter;
        this.TranslationX = str2;
        this.$subtitle = f;
        this.$weight = f2;
        this.$padding = f3;
        this.maxShort = z;
        this.TranslationY = z2;
        this.values = textLayoutParams;
        this.$leadingContent = function1;
        this.getOffsetHit = function12;
        this.with = i;
        this.maxSize = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // with is ORed with 1 before updateChangedFlags (4 becomes 5), and maxSize is passed after
        // it unchanged.
        ImageTextSwitchButton.ImageTextWithSwitch(this.$yOffset, this.$title, this.$icon, this.TranslationX, this.$subtitle, this.$weight, this.$padding, this.maxShort, this.TranslationY, this.values, this.$leadingContent, this.getOffsetHit, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.with | 1), this.maxSize);
        return Unit.INSTANCE;
    }
}
