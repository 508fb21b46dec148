/*
 * Zero-argument callback that calls the two-argument callback with the stored id and name, then
 * the four-argument one with id, name, flags and null. Each call is skipped when its callback is
 * null, and the first always runs before the second.
 */
package app.search.ui;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import function.q_2;

import kotlin.jvm.functions.Function0;

/**
 * Passes the id and name to both callbacks, each when present.
 */
public final class DualCallbackRunnable implements Function0 {
    public final Function2 callback;
    public final q_2 extendedCallback;
    public final int id;
    public final String name;
    /**
     * Read only for the four-argument callback.
     */
    public final int flags;

    public DualCallbackRunnable(Function2 callback, q_2 extendedCallback, int id, String name, int flags) {
        this.callback = callback;
        this.extendedCallback = extendedCallback;
        this.id = id;
        this.name = name;
        this.flags = flags;
    }

    @Override
    public final Object invoke() {
        Function2 callback = this.callback;
        int id = this.id;
        String name = this.name;
        if (callback != null) {
            callback.invoke(id, name);
        }
        q_2 extendedCallback = this.extendedCallback;
        // A null here skips only the second call; the first has already run by this point.
        if (extendedCallback != null) {
            extendedCallback.invoke(id, name, this.flags, null);
        }
        return Unit.INSTANCE;
    }
}
