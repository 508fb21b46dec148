/*
 * Declares the single call that injects dependencies into a share broadcast receiver.
 */
package app.share;

import com.talratix.guarda.common.utils.ShareBroadcastReceiver;

public interface ShareReceiverInjector {
    void injectReceiver(ShareBroadcastReceiver shareBroadcastReceiver);
}
