/*
 * Replays one captured RiveAnimationFromBytes call when invoked as a two-argument composable
 * lambda. Its fields, argument order and flag handling match RiveBytesLambda line for line; only
 * the class differs, so an edit to one does not reach the other. The second invoke argument must
 * be a non-null Integer but its value is unused. fileBytes, inputs and dataBindings keep the
 * references passed in, with no copy.
 */
package app.ui.compose6;

import androidx.compose.ui.Alignment;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import app.rive.runtime.kotlin.core.Fit;
import app.rive.runtime.kotlin.core.Loop;

import java.util.Map;

import lambdas.BiLambda;
import lambdas.Callback;
import modifiers.UiModifier;

public final class RiveBytesLambdaB implements BiLambda {
    public final UiModifier modifier;
    public final byte[] fileBytes;
    /**
     * Passed straight through as the content argument; this class does not call it.
     */
    public final BiLambda content;
    public final boolean autoPlay;
    public final boolean clipContent;
    public final boolean looping;
    public final boolean interactive;
    public final Fit fit;
    public final Alignment alignment;
    public final Loop loop;
    /**
     * Forwarded as given; a null here reaches RiveAnimationFromBytes unchanged.
     */
    public final String stateMachineName;
    public final Map inputs;
    public final Map dataBindings;
    public final Callback onPlay;
    public final Callback onPause;
    public final Callback onStop;
    /**
     * Stored as raw flag words; invoke recomputes the values it sends, leaving these fields as
     * they were.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final int defaults;

    public RiveBytesLambdaB(UiModifier modifier, byte[] fileBytes, BiLambda content, boolean autoPlay,
            boolean clipContent, boolean looping, boolean interactive, Fit fit, Alignment alignment, Loop loop,
            String stateMachineName, Map inputs, Map dataBindings, Callback onPlay, Callback onPause, Callback onStop,
            int changed, int changed1, int changed2, int defaults) {
        this.modifier = modifier;
        this.fileBytes = fileBytes;
        this.content = content;
        this.autoPlay = autoPlay;
        this.clipContent = clipContent;
        this.looping = looping;
        this.interactive = interactive;
        this.fit = fit;
        this.alignment = alignment;
        this.loop = loop;
        this.stateMachineName = stateMachineName;
        this.inputs = inputs;
        this.dataBindings = dataBindings;
        this.onPlay = onPlay;
        this.onPause = onPause;
        this.onStop = onStop;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Example: changed = 8 becomes 9 after the OR with 1 and is then updated; changed1 and
        // changed2 are updated without it.
        int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updated1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        int updated2 = RecomposeScopeImplKt.updateChangedFlags(this.changed2);
        // The Composer sits between onStop and the three recomputed flag words, matching the
        // constructor order otherwise.
        RiveAnimationKt.RiveAnimationFromBytes(this.modifier, this.fileBytes, this.content, this.autoPlay,
                this.clipContent, this.looping, this.interactive, this.fit, this.alignment, this.loop,
                this.stateMachineName, this.inputs, this.dataBindings, this.onPlay, this.onPause, this.onStop,
                composer, updated, updated1, updated2, this.defaults);
        return Unit.INSTANCE;
    }
}
