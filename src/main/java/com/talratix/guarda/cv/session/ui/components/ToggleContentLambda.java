/*
 * Holds every argument ExerciseCard takes and calls it again when invoked, forwarding the caller's
 * changedBits with bit 0 set. These are two leading flags, a label, a count, a hint, an enabled
 * flag, an action callback, a style Function1 and a content slot.
 */
package com.talratix.guarda.cv.session.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleContentLambda implements Function2 {
    public final boolean visible;
    public final boolean active;
    public final String label;
    public final int count;
    public final String hint;
    public final boolean enabled;
    public final Function0 onAction;
    public final Function1 style;
    public final Function2 content;
    public final int changedBits;

    public ToggleContentLambda(boolean visible, boolean active, String label, int count, String hint, boolean enabled,
                               Function0 onAction, Function1 style, Function2 content, int changedBits) {
        this.visible = visible;
        this.active = active;
        this.label = label;
        this.count = count;
        this.hint = hint;
        this.enabled = enabled;
        this.onAction = onAction;
        this.style = style;
        this.content = content;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        ((Integer) o2).intValue();

        // For example, changedBits 0 gives updateChangedFlags(1), while changedBits 3 stays 3
        // before the update.
        int j = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        // visible and active lead the call and enabled sits sixth; because these three booleans
        // share a type, reordering them would still compile.
        ExerciseComponentsKt.ExerciseCard(visible, active, label, count, hint, enabled,
                onAction, style, content, composer, j);
        return Unit.INSTANCE;
    }
}
