/*
 * Runs each VoidCallback in the holder's state.callbacks in iteration order, reading the
 * collection fresh on every invoke.
 */
package app.ui.graphics;

public final class InvokeAllCallback implements VoidCallback {
    public final CallbackHolder holder;

    public InvokeAllCallback(CallbackHolder callbackHolder) {
        this.holder = callbackHolder;
    }

    @Override
    public final void invoke() {
        for (Object voidCallback : this.holder.state.callbacks) {
            ((VoidCallback) voidCallback).invoke();
        }
    }
}
