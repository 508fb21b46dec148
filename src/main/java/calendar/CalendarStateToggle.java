/*
 * Wraps a coroutine launch in a no-argument function whose behaviour depends on which constructor
 * built it. Both modes launch on the stored scope. Mode 1 first checks whether the state can
 * scroll forward and returns that answer as a Boolean, while mode 0 always launches and returns
 * Unit.
 */
package calendar;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import coroutines.CoroutineLauncher;
import coroutines.CoroutineScope;

import paging.ComposeLambda;
import paging.ComposeState;
import paging.ScrollForwardCoroutine;

/**
 * Mode 0 launches NextPageCoroutine; mode 1 launches a forward scroll
 * only when the state allows it and returns whether it did.
 */
public final class CalendarStateToggle implements Function0 {

    public final int mode;
    public final CoroutineScope scope;
    public final ComposeState state;

    /**
     * Scope first selects mode 0.
     */
    public CalendarStateToggle(CoroutineScope scope, ComposeLambda state) {
        this.mode = 0;
        this.scope = scope;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                // A new NextPageCoroutine is created on each call, so repeated calls launch
                // independent coroutines.
                NextPageCoroutine action = new NextPageCoroutine(this.state, null);
                CoroutineLauncher.launch(scope, null, null, action, 3);
                return Unit.INSTANCE;
            }
            default: {
                ComposeState state = this.state;
                boolean changed;
                // When scrolling forward is not possible, no coroutine starts and false is
                // returned.
                if (state.canScrollForward()) {
                    ScrollForwardCoroutine action = new ScrollForwardCoroutine(state, null);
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
     * State first selects mode 1.
     */
    public CalendarStateToggle(ComposeState state, CoroutineScope scope) {
        this.mode = 1;
        this.state = state;
        this.scope = scope;
    }

}
