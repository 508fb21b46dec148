/*
 * Injects a broadcast receiver's dependencies through Hilt on its first onReceive. A volatile flag
 * and a lock make concurrent first deliveries inject only once.
 */
package app.share;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talratix.guarda.common.utils.ShareBroadcastReceiver;

public abstract class ShareReceiverBase extends BroadcastReceiver {
    public volatile boolean injected = false;
    public final Object injectedLock = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {
        // Dependencies are injected once, on the first broadcast received.
        if (!this.injected) {
            synchronized (this.injectedLock) {
                if (!this.injected) {
                    ((ShareReceiverInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectReceiver((ShareBroadcastReceiver) this);
                    // The flag is set only after injection succeeds, so if injection throws, the
                    // next broadcast tries again.
                    this.injected = true;
                }
            }
            return;
        }
    }
}
