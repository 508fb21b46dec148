/*
 * Repeats an ExerciseInfo call with values captured at construction: a session state, flags, a
 * name, an index, a description, two Function1 values, a content slot and a click callback. invoke
 * builds two masks: the stored changedBits with bit 0 added, and the stored extraBits updated as
 * is.
 */
package com.talratix.guarda.cv.session.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function1;
import com.talratix.guarda.cv.session.logic.controllers.SessionState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SessionStatusLambda implements Function2 {
    public final SessionState state;
    public final boolean active;
    public final String name;
    public final int index;
    public final String description;
    public final boolean enabled;
    public final Function1 modifier;
    public final String tag;
    public final Function1 textStyle;
    public final Function2 content;
    public final Function0 onClick;
    public final int changedBits;
    public final int extraBits;

    /**
     * Every parameter is stored, including both trailing ints.
     */
    public SessionStatusLambda(SessionState state, boolean active, String name, int index, String description,
                               boolean enabled, Function1 modifier, String tag, Function1 textStyle,
                               Function2 content, Function0 onClick, int changedBits, int extraBits) {
        this.state = state;
        this.active = active;
        this.name = name;
        this.index = index;
        this.description = description;
        this.enabled = enabled;
        this.modifier = modifier;
        this.tag = tag;
        this.textStyle = textStyle;
        this.content = content;
        this.onClick = onClick;
        this.changedBits = changedBits;
        this.extraBits = extraBits;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        ((Integer) o2).intValue();

        // For changedBits 0 and extraBits 4, the call receives updateChangedFlags(1) and
        // updateChangedFlags(4).
        int j = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        int extra = RecomposeScopeImplKt.updateChangedFlags(extraBits);
        // Three Strings and two booleans sit among these arguments, so the order has to follow
        // ExerciseInfo's signature exactly.
        SessionOverlayKt.ExerciseInfo(state, active, name, index, description, enabled, modifier, tag,
                textStyle, content, onClick, composer, j, extra);
        return Unit.INSTANCE;
    }
}
