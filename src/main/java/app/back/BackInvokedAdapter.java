/*
 * Forwards platform back-gesture callbacks to a Kotlin no-argument function supplied at
 * construction.
 */
package app.back;

import android.window.OnBackInvokedCallback;

import kotlin.jvm.functions.Function0;

public final class BackInvokedAdapter implements OnBackInvokedCallback {
    public final Function0 callback;
    public BackInvokedAdapter(Function0 callback) {
        this.callback = callback;
    }

    @Override
    final public void onBackInvoked() {
        // A null function turns each back event into a no-op.
        if(callback != null) callback.invoke();
    }
}
