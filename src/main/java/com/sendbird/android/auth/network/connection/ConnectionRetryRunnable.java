/*
 * Runnable that, by kind, either forwards a ConnectionStateManager to its static step or
 * conditionally makes a player call through a nested object graph.
 */
package com.sendbird.android.auth.network.connection;

import androidx.media3.exoplayer.a_2;
import androidx.media3.exoplayer.d_2;

public final class ConnectionRetryRunnable implements Runnable
{
    // Picks which bundled callback this instance forwards to.
    public final int kind;
    public final Object target;

    public ConnectionRetryRunnable(final Object target, final int kind)
    {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() { switch (kind) {
    case 0:
        ConnectionStateManager.j((ConnectionStateManager) target); return;
    default:
        final a_2.a_3 _this = (a_2.a_3) target;

        // The call happens only when the outer owner's flag d is set; otherwise run() returns
        // without doing anything.
        if (_this.this$0.d) {
            final d_2.a_2 this_d = (d_2.a_2) _this.a;
            this_d.this$0.F0(3, false);
        }
        return;
        }}
}
