/*
 * Captures the arguments of one EndedOverlay.showOverlay call so the Compose runtime can replay it
 * on recomposition, passing the Composer it is given and the stored change flags with 0x1 ORed in.
 */
package com.talratix.guarda.cv.session.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;


/**
 * Restart lambda that calls {@link EndedOverlay#showOverlay} again with the captured arguments.
 */
public final class ExercisePhaseComposable implements Function2 {

    public final String text;

    public final boolean firstFlag;

    public final boolean secondFlag;

    public final Function1 callback;

    public final int changedFlags;

    /**
     * The constructor takes flags, callback, text, firstFlag, secondFlag, and showOverlay receives
     * flags, Composer, callback, text, firstFlag, secondFlag in that order.
     */
    public ExercisePhaseComposable(int changedFlags, Function1 callback, String text, boolean firstFlag, boolean secondFlag) {
        this.text = text;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.callback = callback;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        EndedOverlay.showOverlay(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1), composer, this.callback, this.text, this.firstFlag, this.secondFlag);
        return Unit.INSTANCE;
    }
}
