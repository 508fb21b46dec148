/*
 * Replays a RiveComposeAnimationFromSource call, whose first argument is a RiveFileSource, as a
 * two-argument composable lambda. invoke checks that its second argument is a non-null Integer. It
 * then sets bit 0 of the stored changed word and runs it through updateChangedFlags. Finally it
 * passes the stored values back in order, with the Composer just before the updated word.
 */
package app.ui.compose6;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import app.rive.Fit;
import app.rive.RiveFileSource;
import app.rive.RivePointerInputMode;

import kotlin.jvm.functions.Function0;

import lambdas.BiLambda;
import lambdas.ContentLambda;
import modifiers.UiModifier;

public final class RiveFileSourceLambda implements BiLambda {
    /**
     * Forwarded first, ahead of modifier, unlike the other Rive wrappers, which lead with a
     * modifier.
     */
    public final RiveFileSource fileSource;
    public final UiModifier modifier;
    public final String artboardName;
    public final String stateMachineName;
    public final Fit fit;
    /**
     * A single boolean passed in the sixth slot of RiveComposeAnimationFromSource; this class
     * never reads it.
     */
    public final boolean flags;
    public final RivePointerInputMode pointerInputMode;
    /**
     * Handed on as a Function0; invoke does not call it.
     */
    public final Function0 onInit;
    public final ContentLambda extraContent;
    public final int changed;

    public RiveFileSourceLambda(RiveFileSource fileSource, UiModifier modifier, String artboardName,
            String stateMachineName, Fit fit, boolean flags, RivePointerInputMode pointerInputMode, Function0 onInit,
            ContentLambda extraContent, int changed) {
        this.fileSource = fileSource;
        this.modifier = modifier;
        this.artboardName = artboardName;
        this.stateMachineName = stateMachineName;
        this.fit = fit;
        this.flags = flags;
        this.pointerInputMode = pointerInputMode;
        this.onInit = onInit;
        this.extraContent = extraContent;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Example: changed = 8 becomes 9 before updateChangedFlags; the stored field stays 8.
        int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        RiveComposeAnimationKt.RiveComposeAnimationFromSource(this.fileSource, this.modifier, this.artboardName,
                this.stateMachineName, this.fit, this.flags, this.pointerInputMode, this.onInit, this.extraContent,
                composer, updated);
        return Unit.INSTANCE;
    }
}
