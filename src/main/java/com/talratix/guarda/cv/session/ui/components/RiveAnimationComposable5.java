package com.talratix.guarda.cv.session.ui.components;

import app.rive.runtime.kotlin.core.Fit;

import com.talratix.guarda.cv.session.ui.garteza.AnimationPhase;

import java.util.UUID;

/**
 * Restart lambda that calls {@link ExerciseArrowAnimations#RnrArrow} again with the captured arguments.
 */
public final class RiveAnimationComposable5 implements iK.o {

    public final h1.k_2 modifier;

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

    public final iK.k_2 firstCallback;

    public final iK.k_2 secondCallback;

    public final int changedFlags;

    public final int changedFlags2;

    /**
     * Keeps the arguments unchanged so that every invoke repeats the same RnrArrow call. That call
     * takes six floats, one fewer than RomArrow.
     */
    public RiveAnimationComposable5(h1.k_2 modifier, Fit fit, String text, float firstFloat, float secondFloat, float thirdFloat, float fourthFloat, float fifthFloat, float sixthFloat, boolean flag, AnimationPhase animationPhase, int count, UUID uuid, iK.k_2 firstCallback, iK.k_2 secondCallback, int changedFlags, int changedFlags2) {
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
        S0.o composer = (S0.o) obj;
        // The composer goes just before the two flag words. The first word always gets its lowest
        // bit set, e.g. 0x2 becomes 0x3. The second word is passed as stored.
        ExerciseArrowAnimations.RnrArrow(this.modifier, this.fit, this.text, this.firstFloat, this.secondFloat, this.thirdFloat, this.fourthFloat, this.fifthFloat, this.sixthFloat, this.flag, this.animationPhase, this.count, this.uuid, this.firstCallback, this.secondCallback, composer, Bp.h_2.j(this.changedFlags | 0x1), Bp.h_2.j(this.changedFlags2));
        return SJ.F_2.a;
    }
}
