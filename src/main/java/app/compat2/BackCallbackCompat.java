/*
 * Registers a back-navigation callback on an OnBackInvokedDispatcher, passing 1000000 as the
 * platform call's priority argument.
 */
package app.compat2;

import android.window.OnBackInvokedDispatcher;

import navigation.BackInvocationCallback;

public final class BackCallbackCompat {
    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, BackInvocationCallback callback){
        dispatcher.registerOnBackInvokedCallback(1000000, callback);
    }
}
