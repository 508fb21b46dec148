package app.dialog3;

import SJ.F_2;

import androidx.compose.material.O2_2;

import com.talratix.guarda.common.ui.components.dialog.ButtonLayoutType;

import n1.i0_2;

/**
 * The modifier, shape and both colors go to O2_2.a; the spacing, both button slots and the layout
 * type go only to DialogButtonsContent2.
 */
public final class ActionButtonBinder implements iK.o {
    public final h1.k_2 $modifier;
    public final i0_2 $shape;
    public final long $backgroundColor;
    public final long $contentColor;
    public final float $spacing;
    public final iK.o $positive;
    public final ButtonLayoutType $buttonLayoutType;
    public final iK.o $negative;

    public ActionButtonBinder(h1.k_2 modifier, i0_2 shape, long backgroundColor, long contentColor, float spacing,
            iK.o positive, ButtonLayoutType buttonLayoutType, iK.o negative) {
        this.$modifier = modifier;
        this.$shape = shape;
        this.$backgroundColor = backgroundColor;
        this.$contentColor = contentColor;
        this.$spacing = spacing;
        this.$positive = positive;
        this.$buttonLayoutType = buttonLayoutType;
        this.$negative = negative;
    }

    // Runs the content unless the composer lets it skip
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        S0.o composer = (S0.o) composerObj;
        int changed = (Integer) changedObj;
        if (composer.r(changed & 1, (changed & 3) != 2)) {
            // Arguments go in constructor order, so $negative comes after the layout type, not
            // next to $positive.
            a1.i_2 buttons = a1.j_2.c(1096457289, new DialogButtonsContent2(this.$spacing, this.$positive, this.$buttonLayoutType, this.$negative), composer);
            O2_2.a(this.$modifier, this.$shape, this.$backgroundColor, this.$contentColor, 0.0f, buttons, composer, 1572864, 48);
        } else {
            composer.H();
        }
        return F_2.a;
    }
}
