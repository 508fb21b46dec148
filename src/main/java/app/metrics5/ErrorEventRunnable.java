/*
 * Runnable whose action is picked by an integer kind. Kind 0 reports the stored playback error
 * event through the first object's d field. Any other kind posts a configuration to a dispatcher's
 * handler. The two untyped fields are cast differently for each kind, so constructor arguments
 * must match the kind or run throws ClassCastException.
 */
package app.metrics5;

import android.media.metrics.PlaybackErrorEvent;
import android.os.Handler;
import app.metrics5.Q_2;

public final class ErrorEventRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public ErrorEventRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                Q_2 listener = (Q_2) first;
                listener.d.reportPlaybackErrorEvent((PlaybackErrorEvent) second);
                break;
            }
            default: {
                f4.s_2 sinkListener = (f4.s_2) first;
                f4.p_2 config = (f4.p_2) second;
                f4.o.a_2 dispatcher =
                        ((f4.K_2.a_2) sinkListener).this$0
                                .i1;

                Handler handler = dispatcher.a;
                // Without a handler the configuration is dropped; posting defers the work to that
                // handler's thread.
                if (handler != null) {
                    handler.post(
                            new f4.n_2(
                                    0,
                                    dispatcher,
                                    config
                            )
                    );
                }
            }
        }
    }
}
