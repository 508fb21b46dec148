/*
 * Stores the full argument list of ActionButtonKt.ActionButton, including five Strings, two
 * Function0 callbacks and a Callback1, and issues that call again from invoke with the Composer it
 * is given. Field names do not describe the values they hold. What matters is that each
 * constructor position is forwarded to the same position of ActionButton.
 */
package app.ui.button;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import callbacks.Callback1;
import callbacks.Callback2;
import kotlin.jvm.functions.Function0;

public final class CardContent implements Callback2 {
    public final String $context;
    public final boolean $enabled;
    public final String $hasSkins;
    public final Callback1 $isPortrait;
    public final String $label;
    public final Function0 $onClick;
    public final Function0 $onLongClick;
    public final String $selected;
    public final long $this_ImageContent;
    public final Modifier TransformOrigin;
    public final int TranslationX;
    public final float TranslationY;
    public final int getOffsetHit;
    public final int maxLength;
    public final boolean sizeWithSkins;
    public final int $maxShort;
    public final String verifyPhone;
    public final boolean with;

    /**
     * str, str2 and str3 are adjacent Strings, as are str4 and str5, and function0 and function02
     * are both Function0. Swapping two of the same type compiles and silently changes which text
     * or handler ActionButton receives.
     */
    public CardContent(Modifier modifier, boolean z, boolean z2, String str, String str2, String str3, float f, boolean z3, int i, long j, String str4, String str5, Callback1 function1, Function0 function0, Function0 function02, int i2, int i3, int i4) {
        this.TransformOrigin = modifier;
        this.$enabled = z;
        this.with = z2;
        this.$label = str;
        this.$hasSkins = str2;
        this.$selected = str3;
        this.TranslationY = f;
        this.sizeWithSkins = z3;
        this.TranslationX = i;
        this.$this_ImageContent = j;
        this.verifyPhone = str4;
        this.$context = str5;
        this.$isPortrait = function1;
        this.$onClick = function0;
        this.$onLongClick = function02;
        this.maxLength = i2;
        this.getOffsetHit = i3;
        this.$maxShort = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Three trailing ints follow the Composer. maxLength gets its lowest bit set (2 becomes 3)
        // before updateChangedFlags, getOffsetHit goes through updateChangedFlags as is, and
        // $maxShort is passed raw.
        ActionButtonKt.ActionButton(this.TransformOrigin, this.$enabled, this.with, this.$label, this.$hasSkins, this.$selected, this.TranslationY, this.sizeWithSkins, this.TranslationX, this.$this_ImageContent, this.verifyPhone, this.$context, this.$isPortrait, this.$onClick, this.$onLongClick, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.maxLength | 1), RecomposeScopeImplKt.updateChangedFlags(this.getOffsetHit), this.$maxShort);
        return Unit.INSTANCE;
    }
}
