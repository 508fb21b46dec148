/*
 * Packs one of six deferred actions into a single Runnable. The constructor stores a type code and
 * two objects, and run casts both objects according to that code before forwarding them. Codes 0
 * to 4 each have their own target, and every other code uses the error-handling branch. The caller
 * must pair each code with objects of the matching types, or the casts throw ClassCastException.
 */
package androidx.camera.camera2.internal;

import androidx.camera.view.PreviewView$a;

import cameracore.EventSource;
import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.internal.utils.VersioningCache;
import com.sendbird.desk.android.Ticket;
import control.Controller;
import movehome.StringConstants;

public final class Q_2 implements Runnable {
    public final int a;
    public final Object d;
    public final Object e;
    
    public Q_2(final int type, final Object first, final Object second) {
        this.a = type;
        this.d = first;
        this.e = second;
    }

    // The type given to the constructor selects which body runs.
    @Override
    public final void run() {
        final int type = this.a;
        Object first = this.d;
        Object second = this.e;
        switch (type) {
            case 0: {
                // Removes the listener from session.b.a, the same collection that S0_2 removes its
                // external-flash listener from.
                final t_2 session = (t_2) first;
                final T_2.f_2 listener = (T_2.f_2) second;
                session.b.a.remove(listener);
                break;
            }

            case 1: {
                final androidx.camera.core.c_2 item = (androidx.camera.core.c_2) first;
                final EventSource.Callback callback = (EventSource.Callback) second;
                // The item is delivered as it is, with no copy and no null check here.
                callback.onEvent(item);
                break;
            }

            case 2: {
                final PreviewView$a provider = (PreviewView$a) first;
                final androidx.camera.core.C0_2 request = (androidx.camera.core.C0_2) second;
                // The request goes to H on the instance that encloses the provider
                // (provider.this$0).
                provider.this$0.H.a(request);
                break;
            }

            case 3: {
                final VersioningCache cache = (VersioningCache) first;
                VersioningCache.a(cache, second);
                break;
            }

            case 4: {
                final Ticket.GetOpenCountHandler handler = (Ticket.GetOpenCountHandler) first;
                Ticket.b0(handler, (SendbirdException) second);
                break;
            }
            // Any type other than 0 to 4, such as 5 or -1, lands here, so a wrong code shows up as
            // a ClassCastException on this cast.
            default: {
                final Controller.ErrorCallback callback = (Controller.ErrorCallback) first;
                final Exception exception = (Exception) second;
                final Controller controller = callback.controller;
                final String text = StringConstants.TEXT;
                // Only the exception is forwarded, and the controller is taken from the callback's
                // controller field.
                controller.handleError(exception);
                break;
            }
        }
    }
}
