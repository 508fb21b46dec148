/*
 * Wraps either a ConnectionStateManager step or a plain Kotlin no-argument function as a Runnable,
 * with kind choosing between them in run().
 */
package com.sendbird.android.auth.network.connection;

import kotlin.jvm.functions.Function0;

public final class ConnectionCallbackRunnable implements Runnable
{
    // Picks which bundled callback this instance forwards to.
    public final int kind;
    public final Object target;

    public ConnectionCallbackRunnable(final Object target, final int kind)
    {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() { switch (kind) {
    case 0:
        ConnectionStateManager.i((ConnectionStateManager) target); return;
    // Every nonzero kind treats target as a Function0 and invokes it, discarding its return value.
    default:
        ((Function0) target).invoke(); return;
        }}
}
