/*
 * Wraps a coroutine launch in a no-argument function whose behaviour depends on which constructor
 * built it. Both modes launch work on the stored scope. Mode 1 first asks the state whether it can
 * scroll backward and returns that answer, so callers of mode 1 get a Boolean while callers of
 * mode 0 get Unit.
 */
package calendar;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import coroutines.CoroutineLauncher;
import coroutines.CoroutineScope;

import paging.ComposeLambda;
import paging.ComposeState;
import paging.ScrollBackwardCoroutine;

/**
 * Mode 0 launches PreviousPageCoroutine; mode 1 launches a backward scroll
 * only when the state allows it and returns whether it did.
 */
public final class CalendarStateAction implements Function0 {

    public final int mode;
    public final CoroutineScope scope;
    public final ComposeState state;

    /**
     * Argument order picks the mode: scope first gives mode 0.
     */
    public CalendarStateAction(CoroutineScope scope, ComposeLambda state) {
        this.mode = 0;
        this.scope = scope;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                // A new PreviousPageCoroutine is built on every call, so repeated calls launch
                // separate coroutines.
                PreviousPageCoroutine action = new PreviousPageCoroutine(this.state, null);
                CoroutineLauncher.launch(scope, null, null, action, 3);
                return Unit.INSTANCE;
            }
            default: {
                ComposeState state = this.state;
                boolean changed;
                // If scrolling backward is not possible, nothing is launched and false is
                // returned, so the caller can tell the action had no effect.
                if (state.canScrollBackward()) {
                    ScrollBackwardCoroutine action = new ScrollBackwardCoroutine(state, null);
                    CoroutineLauncher.launch(scope, null, null, action, 3);
                    changed = true;
                } else {
                    changed = false;
                }
                return changed;
            }
        }
    }

    /**
     * State first gives mode 1; a caller who swaps the argument types gets the other branch.
     */
    public CalendarStateAction(ComposeState state, CoroutineScope scope) {
        this.mode = 1;
        this.state = state;
        this.scope = scope;
    }

}
