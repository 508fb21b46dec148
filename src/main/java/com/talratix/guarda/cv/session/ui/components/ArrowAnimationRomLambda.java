/*
 * Holds every argument of one ArrowAnimation call so the Compose runtime can run that call again
 * when its recompose scope is invalidated. The constructor copies twenty values into final fields.
 * invoke receives the Composer and repeats the call with those values in the same order. It passes
 * the two stored change-flag words through RecomposeScopeImplKt.updateChangedFlags.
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
 * Restart lambda that calls {@link ExerciseArrowAnimations#ArrowAnimation} again with the captured arguments.
 */
public final class ArrowAnimationRomLambda implements Function2 {

    public final Modifier modifier;

    public final Fit fit;

    public final String text;

    public final boolean firstFlag;

    public final float firstFloat;

    public final float secondFloat;

    public final float thirdFloat;

    public final float fourthFloat;

    public final float fifthFloat;

    public final float sixthFloat;

    public final float seventhFloat;

    public final boolean secondFlag;

    public final AnimationPhase animationPhase;

    public final int count;

    public final UUID uuid;

    public final Function1 firstCallback;

    public final Function1 secondCallback;

    /**
     * First change-flag word of the captured call; invoke ORs in 0x1, the bit Compose reads as a
     * request to force recomposition.
     */
    public final int changedFlags;

    /**
     * Second change-flag word; it goes through updateChangedFlags without the 0x1 bit.
     */
    public final int changedFlags2;

    public final String animationName;

    /**
     * Parameter order matches the ArrowAnimation argument order, with the Composer inserted before
     * the flag words; swapping two same-typed parameters, such as the seven floats, would still
     * compile but feed values into the wrong slots.
     */
    public ArrowAnimationRomLambda(String animationName, Modifier modifier, Fit fit, String text, boolean firstFlag, float firstFloat, float secondFloat, float thirdFloat, float fourthFloat, float fifthFloat, float sixthFloat, float seventhFloat, boolean secondFlag, AnimationPhase animationPhase, int count, UUID uuid, Function1 firstCallback, Function1 secondCallback, int changedFlags, int changedFlags2) {
        this.animationName = animationName;
        this.modifier = modifier;
        this.fit = fit;
        this.text = text;
        this.firstFlag = firstFlag;
        this.firstFloat = firstFloat;
        this.secondFloat = secondFloat;
        this.thirdFloat = thirdFloat;
        this.fourthFloat = fourthFloat;
        this.fifthFloat = fifthFloat;
        this.sixthFloat = sixthFloat;
        this.seventhFloat = seventhFloat;
        this.secondFlag = secondFlag;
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
        // The first argument is the Composer of the restarted scope; the second is not read,
        // because the stored flag words are used instead.
        Composer composer = (Composer) obj;
        // Example: a stored changedFlags of 0x6 becomes 0x7 before updateChangedFlags, so the
        // restarted call recomposes instead of being skipped.
        ExerciseArrowAnimations.ArrowAnimation(this.animationName, this.modifier, this.fit, this.text, this.firstFlag, this.firstFloat, this.secondFloat, this.thirdFloat, this.fourthFloat, this.fifthFloat, this.sixthFloat, this.seventhFloat, this.secondFlag, this.animationPhase, this.count, this.uuid, this.firstCallback, this.secondCallback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2));
        return Unit.INSTANCE;
    }
}
