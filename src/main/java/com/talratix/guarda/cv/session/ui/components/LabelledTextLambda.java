/*
 * Holds a text, an enabled flag, a Function1 and a Function2 content slot, and repeats a
 * videoPlayer call with them on each invoke.
 */
package com.talratix.guarda.cv.session.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelledTextLambda implements Function2 {
    public final String text;
    public final boolean enabled;
    public final Function1 modifier;
    public final Function2 content;
    public final int changedBits;

    /**
     * changedBits is kept and forwarded here, unlike several lambdas in this package that drop
     * their trailing int.
     */
    public LabelledTextLambda(String text, boolean enabled, Function1 modifier,
                              Function2 content, int changedBits) {
        this.text = text;
        this.enabled = enabled;
        this.modifier = modifier;
        this.content = content;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        ((Integer) o2).intValue();

        // For example, changedBits 2 is sent as updateChangedFlags(3).
        int j = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        // content is passed on as given, so a null slot reaches videoPlayer unchecked.
        DemoVideoComponentsKt.videoPlayer(text, enabled, modifier, content, composer, j);
        return Unit.INSTANCE;
    }
}
