/*
 * One Function2 serves three different composables, chosen by the kind set in each constructor.
 * The fields are typed Object or loosely named because their contents differ per kind. invoke
 * switches on kind, casts each field back to the type its constructor accepted, and forwards the
 * values to the matching screen function. The caller's changed bits are folded into
 * updateChangedFlags before the call. A wrapper built by one constructor must only be read through
 * its own switch branch, or the casts fail.
 */
package app.academy2;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import academy3.Episode;
import app.effects2.StoryViewModelBase;
import app.exercise.history.ExerciseHistoryKt;
import game.common.stories.PhoenixStoriesScreenKt;
import kotlin.jvm.functions.Function0;

public final class ComposeContentWrapper implements Function2 {
    public final Object content;
    public final int kind;
    public final Object state;
    public final Object onDismiss;
    public final Object onConfirm;
    public final int flags;
    public final int changed;

    /**
     * Kind 2, which the default branch handles. Both state and content are Strings here and both
     * callbacks are Function0, which is what the default branch casts them to.
     */
    public ComposeContentWrapper(String state, String content, Function0 onDismiss, Function0 onConfirm, int flags, int changed) {
        this.kind = 2;
        this.state = state;
        this.content = content;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // kind is final and only the three constructors set it, to 0, 1 or 2, so the default
        // branch is reached only for the String constructor.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                AcademyEpisodeComponents.renderEpisodeCard((Modifier) this.state, this.flags, (Episode) this.content, (Function1) this.onDismiss, (Function1) this.onConfirm, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) p1;
                ((Integer) p2).getClass();
                // Kind 1 reverses the roles of the two ints. flags is treated as the changed bits
                // (for example 6 | 1 = 7 goes into updateChangedFlags), while changed is passed
                // through unaltered as the last argument.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                PhoenixStoriesScreenKt.GalvoLixScreen((Modifier) this.state, (StoryViewModelBase) this.content, (Function0) this.onConfirm, (Function1) this.onDismiss, composer2, updatedFlags, this.changed);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) p1;
                ((Integer) p2).intValue();
                ExerciseHistoryKt.starsAndTimeCard((String) this.state, (String) this.content, (Function0) this.onDismiss, (Function0) this.onConfirm, this.flags, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Kind 1. onConfirm is stored as a Function0 and onDismiss as a Function1, which matches the
     * casts in case 1, where they are passed in that order.
     */
    public ComposeContentWrapper(Modifier state, StoryViewModelBase content, Function0 onConfirm, Function1 onDismiss, int flags, int changed) {
        this.kind = 1;
        this.state = state;
        this.content = content;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.flags = flags;
        this.changed = changed;
    }

    /**
     * Constructor for kind 0. onDismiss and onConfirm must be Function1 to pass the casts in invoke.
     */
    public ComposeContentWrapper(Modifier state, int flags, Episode content, Function1 onDismiss, Function1 onConfirm, int changed) {
        this.kind = 0;
        this.state = state;
        this.flags = flags;
        this.content = content;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.changed = changed;
    }
}
