/*
 * Replays a RiveComposeAnimation call from stored arguments when invoked as a two-argument
 * composable lambda. It names the artboard, state machine and animation by string and carries an
 * onInit callback and extra content. It has a single changed word and no defaults word. The second
 * invoke argument must be a non-null Integer, but its value is not used.
 */
package app.ui.compose6;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import app.rive.Fit;
import app.rive.RivePointerInputMode;

import kotlin.jvm.functions.Function0;

import lambdas.BiLambda;
import lambdas.ContentLambda;
import modifiers.UiModifier;

public final class RiveFileSourceContentLambda implements BiLambda {
    public final UiModifier modifier;
    public final String artboardName;
    public final String stateMachineName;
    public final String animationName;
    public final Fit fit;
    public final boolean autoPlay;
    public final RivePointerInputMode pointerInputMode;
    /**
     * A nested composable lambda forwarded as given; this class does not invoke it.
     */
    public final BiLambda content;
    /**
     * Forwarded as a Function0; invoke does not call it itself.
     */
    public final Function0 onInit;
    public final ContentLambda extraContent;
    public final int changed;

    public RiveFileSourceContentLambda(UiModifier modifier, String artboardName, String stateMachineName,
            String animationName, Fit fit, boolean autoPlay, RivePointerInputMode pointerInputMode, BiLambda content,
            Function0 onInit, ContentLambda extraContent, int changed) {
        this.modifier = modifier;
        this.artboardName = artboardName;
        this.stateMachineName = stateMachineName;
        this.animationName = animationName;
        this.fit = fit;
        this.autoPlay = autoPlay;
        this.pointerInputMode = pointerInputMode;
        this.content = content;
        this.onInit = onInit;
        this.extraContent = extraContent;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only one flags word exists here; bit 0 is set, so changed = 0 reaches updateChangedFlags
        // as 1.
        int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The Composer goes after extraContent and before the single updated word.
        RiveComposeAnimationKt.RiveComposeAnimation(this.modifier, this.artboardName, this.stateMachineName,
                this.animationName, this.fit, this.autoPlay, this.pointerInputMode, this.content, this.onInit,
                this.extraContent, composer, updated);
        return Unit.INSTANCE;
    }
}
