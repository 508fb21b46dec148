/*
 * Replays a BadgesScreenKt.BadgesScreen call with the modifier, view model, floats, padding, text
 * styles and callbacks captured at construction, using the Composer that invoke is given.
 */
package app.badges6;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import function.Function1;


import kotlin.jvm.functions.Function0;



import layout.PaddingValues;


/**
 * Field numbering skips f$11, so f$12 and f$13 are the two callbacks that follow the text styles
 * in the BadgesScreen parameter list.
 */
public final class ContentPanelLambda implements Function2 {
    public final Modifier f$0;
    public final BadgesViewModel f$1;
    public final float f$2;
    public final float f$3;
    public final float f$4;
    public final PaddingValues f$5;
    public final float f$6;
    public final float f$7;
    public final float f$8;
    public final TextStyle f$9;
    public final TextStyle f$10;
    public final Function1 f$12;
    public final Function0 f$13;
    public final int f$14;

    /**
     * Of the two trailing ints, i3 is stored as f$14 and becomes the last argument of
     * BadgesScreen.
     */
    public ContentPanelLambda(Modifier modifier2, BadgesViewModel badgesViewModel, float f, float f2, float f3, PaddingValues paddingValues, float f4, float f5, float f6, TextStyle textLayoutParams, TextStyle textLayoutParams2, Function1 function1, Function0 function0, int i2, int i3) {
        this.f$0 = modifier2;
        this.f$1 = badgesViewModel;
        this.f$2 = f;
        this.f$3 = f2;
        this.f$4 = f3;
        this.f$5 = paddingValues;
        this.f$6 = f4;
        this.f$7 = f5;
        this.f$8 = f6;
        this.f$9 = textLayoutParams;
        this.f$10 = textLayoutParams2;
        this.f$12 = function1;
        this.f$13 = function0;
        this.f$14 = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The first flag argument is the constant 385 passed through updateChangedFlags,
        // independent of any stored value. f$14 is handed over as it is, without that adjustment.
        BadgesScreenKt.BadgesScreen(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9, this.f$10, this.f$12, this.f$13, composer, RecomposeScopeImplKt.updateChangedFlags(385), this.f$14);
        return Unit.INSTANCE;
    }
}
