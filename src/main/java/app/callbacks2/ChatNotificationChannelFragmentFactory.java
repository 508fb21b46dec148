/*
 * Supplies the chat notification channel fragment by handing the string and bundle to
 * FragmentProviders.o, which takes the bundle first. Two static helpers sit beside it: one creates
 * a fresh StateHolder and stores it as the composer's remembered value, and one appends a
 * Dp-formatted float followed by a label.
 */
package app.callbacks2;

import android.os.Bundle;

import com.sendbird.uikit.fragments.ChatNotificationChannelFragment;
import com.sendbird.uikit.interfaces.providers.ChatNotificationChannelFragmentProvider;
import com.sendbird.uikit.providers.FragmentProviders;

import runtime.ComposerImpl;
import motion2.Dp;
import state.StateHolder;

public final class ChatNotificationChannelFragmentFactory implements ChatNotificationChannelFragmentProvider {
    public static StateHolder newStateFor(ComposerImpl composerImpl) {
        StateHolder stateHolder = new StateHolder();
        // The new holder is stored before it is returned, so the composer's remembered slot and
        // the caller hold the same instance.
        composerImpl.updateRememberedValue(stateHolder);
        return stateHolder;
    }

    public static void appendLabelled(float f, String str, StringBuilder sb) {
        // The formatted value goes in before the label. For example, a label of " wide" yields the
        // formatted number followed directly by " wide".
        sb.append((Object) Dp.formatDp(f));
        sb.append(str);
    }

    @Override // com.sendbird.uikit.interfaces.providers.ChatNotificationChannelFragmentProvider
    public ChatNotificationChannelFragment provide(String str, Bundle bundle) {
        return FragmentProviders.o(bundle, str);
    }
}
