/*
 * Renders tooltip text through Compose when run with a Composer and change flags. It reads body
 * text style from the theme's typography, builds a padded modifier with a 1 or 0 value chosen by
 * $open, and hands the text, modifier, style and $$dirty to the text call. When the flags allow
 * skipping, it moves straight to the group end.
 */
package com.talratix.guarda.common.ui.components.floatingactions;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;

import androidx.compose.material3.L3_2;



import app.typography.Typography;

import app.ui.dimens11.Dimens;

import t0.q0_2;

import app.compose.screen.ThemeLocals;

public final class TooltipTextComposable implements Function2 {
    public final boolean $open;
    public final String $text;
    public final int $$dirty;

    /**
     * Arguments are assigned by position, not by name: size becomes $$dirty, tooltipText becomes
     * $text, and updateTransition becomes $open.
     */
    public TooltipTextComposable(int size, String tooltipText, boolean updateTransition) {
        this.$open = updateTransition;
        this.$text = tooltipText;
        this.$$dirty = size;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        TextStyle textStyle;
        Composer composer = (Composer) p1;
        int intValue = ((Integer) p2).intValue();
        // (intValue & 3) != 2 is false only when the low two bits are exactly 2, for example 2 or
        // 6. shouldExecute then decides whether the body runs or the group is skipped.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            float small = Dimens.sizeSixteen;
            float large = Dimens.sizeThirtyTwo;
            // The padding uses sizeSixteen on three sides and sizeThirtyTwo in the third position.
            // $open true gives 1.0f and false gives 0.0f.
            Modifier modifierIn2 = Ft.m_2.l(q0_2.i(Modifier.Companion, small, small, large, small), this.$open ? 1.0f : 0.0f);
            // The style is read through the Composer from ThemeLocals, so it follows whichever
            // typography the surrounding theme provides.
            textStyle = ((Typography) composer.consume(ThemeLocals.LocalTypography)).bodyMedium;
            L3_2.b(this.$text, modifierIn2, 0L, 0L, null, 0L, null, null, 0L, 2, false, this.$$dirty, 0, null, textStyle, composer, 0, 48, 55292);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
