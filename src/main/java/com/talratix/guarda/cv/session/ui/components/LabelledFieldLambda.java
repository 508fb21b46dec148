/*
 * Captures every argument of demoVideoBox, including a changed mask and an extra bit set, and
 * repeats that call from invoke.
 */
package com.talratix.guarda.cv.session.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelledFieldLambda implements Function2 {
    public final String title;
    public final boolean enabled;
    public final Function1 modifier;
    public final Function2 content;
    public final String subtitle;
    public final boolean checked;
    public final long color;
    public final float elevation;
    public final int changedBits;
    /**
     * Passed to demoVideoBox unchanged as its final argument, without going through
     * updateChangedFlags.
     */
    public final int extraBits;

    public LabelledFieldLambda(String title, boolean enabled, Function1 modifier, Function2 content,
                               String subtitle, boolean checked, long color, float elevation, int changedBits, int extraBits) {
        this.title = title;
        this.enabled = enabled;
        this.modifier = modifier;
        this.content = content;
        this.subtitle = subtitle;
        this.checked = checked;
        this.color = color;
        this.elevation = elevation;
        this.changedBits = changedBits;
        this.extraBits = extraBits;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        // A non-Composer first argument or a null Integer throws here, before any field is used.
        Composer composer = (Composer) o1;
        ((Integer) o2).intValue();

        // Only changedBits gets bit 0 added and updated. For changedBits 4, demoVideoBox receives
        // updateChangedFlags(5).
        int j = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        DemoVideoComponentsKt.demoVideoBox(title, enabled, modifier, content, subtitle, checked, color, elevation, composer, j, extraBits);
        return Unit.INSTANCE;
    }
}
