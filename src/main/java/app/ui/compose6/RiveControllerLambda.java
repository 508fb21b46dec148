/*
 * Captures a RiveAnimationWithController call, whose arguments include a RiveLoadTracker, a nested
 * content lambda and a file name, and replays it on invoke. Unlike the byte-array variants it
 * keeps two changed words, not three. changed gets bit 0 set, both words pass through
 * updateChangedFlags, and defaults is forwarded as is. The second invoke argument is only checked
 * to be a non-null Integer.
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

public final class RiveControllerLambda implements BiLambda {
    public final UiModifier modifier;
    /**
     * Passed straight to RiveAnimationWithController; this class does not call it or read its
     * state.
     */
    public final RiveLoadTracker controller;
    public final BiLambda content;
    /**
     * Forwarded by reference together with stateMachineName; no lookup happens here.
     */
    public final String fileName;
    public final boolean autoPlay;
    public final boolean clipContent;
    public final boolean looping;
    public final Fit fit;
    public final Alignment alignment;
    public final Loop loop;
    public final String stateMachineName;
    public final Map inputs;
    public final Map dataBindings;
    public final Callback onPlay;
    public final Callback onPause;
    public final Callback onStop;
    /**
     * Raw words kept for invoke; there is no changed2 in this variant.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public RiveControllerLambda(UiModifier modifier, RiveLoadTracker controller, BiLambda content, String fileName,
            boolean autoPlay, boolean clipContent, boolean looping, Fit fit, Alignment alignment, Loop loop,
            String stateMachineName, Map inputs, Map dataBindings, Callback onPlay, Callback onPause, Callback onStop,
            int changed, int changed1, int defaults) {
        this.modifier = modifier;
        this.controller = controller;
        this.content = content;
        this.fileName = fileName;
        this.autoPlay = autoPlay;
        this.clipContent = clipContent;
        this.looping = looping;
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
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Example: changed = 2 becomes 3 before updateChangedFlags; changed1 goes through
        // updateChangedFlags without the OR.
        int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updated1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // The Composer follows onStop, then come the two recomputed words and the unchanged
        // defaults.
        RiveAnimationKt.RiveAnimationWithController(this.modifier, this.controller, this.content, this.fileName,
                this.autoPlay, this.clipContent, this.looping, this.fit, this.alignment, this.loop,
                this.stateMachineName, this.inputs, this.dataBindings, this.onPlay, this.onPause, this.onStop,
                composer, updated, updated1, this.defaults);
        return Unit.INSTANCE;
    }
}
