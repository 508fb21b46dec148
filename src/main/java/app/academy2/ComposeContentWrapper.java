package app.academy2;

import Bp.h_2;
import SJ.F_2;
import academy3.Episode;
import app.effects2.StoryViewModelBase;
import app.exercise.history.ExerciseHistoryKt;
import game.common.stories.PhoenixStoriesScreenKt;
import h1.k_2;
import function.o;
import kotlin.jvm.functions.Function0;

/**
 * One two-argument composable class serving three screens. The constructor used fixes kind, and
 * kind decides which function is called and how each stored field is cast.
 */
public final class ComposeContentWrapper implements o {
    public final Object content;
    public final int kind;
    public final Object state;
    public final SJ.e_2 onDismiss;
    public final SJ.e_2 onConfirm;
    public final int flags;
    public final int changed;

    public ComposeContentWrapper(String state, String content, Function0 onDismiss, Function0 onConfirm, int flags, int changed) {
        // The field types must match the casts in the default branch of invoke: strings and
        // Function0 callbacks.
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
        switch (this.kind) {
            case 0:
                S0.o composer = (S0.o) p1;
                ((Integer) p2).getClass();
                // Lowest bit of changed is set before it is handed on; flags goes through as a
                // plain argument.
                AcademyEpisodeComponents.renderEpisodeCard((k_2) this.state, this.flags, (Episode) this.content, (iK.k_2) this.onDismiss, (iK.k_2) this.onConfirm, composer, h_2.j(this.changed | 1));
                return F_2.a;
            case 1:
                S0.o composer2 = (S0.o) p1;
                ((Integer) p2).getClass();
                // Here flags, not changed, is the masked value, and changed is passed raw.
                // onConfirm comes before onDismiss, matching this constructor's parameter order.
                int updatedFlags = h_2.j(this.flags | 1);
                PhoenixStoriesScreenKt.GalvoLixScreen((k_2) this.state, (StoryViewModelBase) this.content, (Function0) this.onConfirm, (iK.k_2) this.onDismiss, composer2, updatedFlags, this.changed);
                return F_2.a;
            default:
                S0.o composer3 = (S0.o) p1;
                ((Integer) p2).intValue();
                ExerciseHistoryKt.starsAndTimeCard((String) this.state, (String) this.content, (Function0) this.onDismiss, (Function0) this.onConfirm, this.flags, composer3, h_2.j(this.changed | 1));
                return F_2.a;
        }
    }

    public ComposeContentWrapper(k_2 state, StoryViewModelBase content, Function0 onConfirm, iK.k_2 onDismiss, int flags, int changed) {
        this.kind = 1;
        this.state = state;
        this.content = content;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.flags = flags;
        this.changed = changed;
    }

    /**
     * Constructor for kind 0. onDismiss and onConfirm must be iK.k_2 to pass the casts in invoke.
     */
    public ComposeContentWrapper(k_2 state, int flags, Episode content, iK.k_2 onDismiss, iK.k_2 onConfirm, int changed) {
        this.kind = 0;
        this.state = state;
        this.flags = flags;
        this.content = content;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.changed = changed;
    }
}
