/*
 * Zero-argument callback that, when invoked, forwards the stored id and name to a two-argument
 * callback and then to a four-argument callback. The second call also gets the flags and a
 * trailing null. Either call is skipped when its callback is null, and the result is Unit in every
 * case.
 */
package app.search.ui;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import function.q_2;

import kotlin.jvm.functions.Function0;

/**
 * Passes the id and name to both callbacks, each when present.
 */
public final class DualCallbackAction implements Function0 {
    public final Function2 callback;
    public final q_2 extendedCallback;
    public final int id;
    public final String name;
    /**
     * Only the four-argument callback receives this value.
     */
    public final int flags;

    public DualCallbackAction(final Function2 callback, final q_2 extendedCallback, final int id, final String name, final int flags) {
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
        // Returning early here gives the same result as the guarded call in DualCallbackRunnable:
        // Unit, whether or not a callback ran.
        if (extendedCallback == null) {
            return Unit.INSTANCE;
        }
        extendedCallback.invoke(id, name, this.flags, null);
        return Unit.INSTANCE;
    }
}
