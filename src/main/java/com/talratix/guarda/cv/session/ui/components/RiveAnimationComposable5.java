/*
 * Holds every argument of one RnrArrow call, with the same seventeen fields and the same call as
 * RiveAnimationComposable4, so the Compose runtime can replay it on recomposition. invoke adds the
 * Composer it receives and passes the six floats and other values in constructor order. The first
 * flag word has 0x1 ORed in, and both words go through updateChangedFlags.
 */
package com.talratix.guarda.cv.session.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.rive.runtime.kotlin.core.Fit;

import com.talratix.guarda.cv.session.ui.garteza.AnimationPhase;

import java.util.UUID;

/**
 * Restart lambda that calls {@link ExerciseArrowAnimations#RnrArrow} again with the captured arguments.
 */
public final class RiveAnimationComposable5 implements Function2 {

    public final Modifier modifier;

    public final Fit fit;

    public final String text;

    public final float firstFloat;

    public final float secondFloat;

    public final float thirdFloat;

    public final float fourthFloat;

    public final float fifthFloat;

    public final float sixthFloat;

    public final boolean flag;

    public final AnimationPhase animationPhase;

    public final int count;

    public final UUID uuid;

    public final Function1 firstCallback;

    public final Function1 secondCallback;

    /**
     * First change-flag word; the 0x1 bit added in invoke forces recomposition, for example 0x0
     * becomes 0x1.
     */
    public final int changedFlags;

    /**
     * Second change-flag word, updated without the force bit.
     */
    public final int changedFlags2;

    /**
     * Order matches the RnrArrow argument order up to the Composer; the same-typed floats must
     * keep their positions, since a swap would still compile.
     */
    public RiveAnimationComposable5(Modifier modifier, Fit fit, String text, float firstFloat, float secondFloat, float thirdFloat, float fourthFloat, float fifthFloat, float sixthFloat, boolean flag, AnimationPhase animationPhase, int count, UUID uuid, Function1 firstCallback, Function1 secondCallback, int changedFlags, int changedFlags2) {
        this.modifier = modifier;
        this.fit = fit;
        this.text = text;
        this.firstFloat = firstFloat;
        this.secondFloat = secondFloat;
        this.thirdFloat = thirdFloat;
        this.fourthFloat = fourthFloat;
        this.fifthFloat = fifthFloat;
        this.sixthFloat = sixthFloat;
        this.flag = flag;
        this.animationPhase = animationPhase;
        this.count = count;
        this.uuid = uuid;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the Composer argument is read; the stored flags stand in for the second argument.
        Composer composer = (Composer) obj;
        // Unit.INSTANCE is returned after this call because Function2 must yield an object.
        ExerciseArrowAnimations.RnrArrow(this.modifier, this.fit, this.text, this.firstFloat, this.secondFloat, this.thirdFloat, this.fourthFloat, this.fifthFloat, this.sixthFloat, this.flag, this.animationPhase, this.count, this.uuid, this.firstCallback, this.secondCallback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2));
        return Unit.INSTANCE;
    }
}
