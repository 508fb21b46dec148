/*
 * Combines a view-model provider for registering open-channel operators, a message-list adapter
 * provider, a flag lookup callback and a listener check, each forwarding straight to a library or
 * app helper. Two static helpers sit beside them: one builds a navigation observer and stores it
 * in the composer, and the other appends a boolean and text to a builder. No fields are kept, so
 * the methods may be called in any order.
 */
package app.providers;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.t_2;

import com.sendbird.android.channel.GroupChannel;
import com.sendbird.uikit.activities.adapter.MessageListAdapter;
import com.sendbird.uikit.interfaces.PagedQueryHandler;
import com.sendbird.uikit.interfaces.providers.MessageListAdapterProvider;
import com.sendbird.uikit.interfaces.providers.OpenChannelRegisterOperatorViewModelProvider;
import com.sendbird.uikit.model.MessageListUIParams;
import com.sendbird.uikit.providers.AdapterProviders;
import com.sendbird.uikit.providers.ViewModelProviders;
import com.sendbird.uikit.vm.OpenChannelRegisterOperatorViewModel;

import java.util.List;

import app.callbacks.ListenerGroup;
import app.context.ObserverContext;
import app.flags.FlagCallback;
import app.flags.FlagLookup;
import app.metrics5.MetricsCallback;
import app.navigation.NavigationState;
import app.navigation18.ActivityNavigationObserver;
import app.scope.ObserverScope;

public final class ChannelRegisterProvider implements
    OpenChannelRegisterOperatorViewModelProvider,
    MessageListAdapterProvider,
    ListenerGroup.ProviderCallback,
    FlagCallback {
  /**
   * Builds a fresh observer on every call and passes it to composer.rememberValue before
   * returning, so the composer holds the same instance the caller receives.
   */
  public static ActivityNavigationObserver rememberNavigationObserver(NavigationState state,
      t_2 lifecycle, ObserverScope scope, ObserverContext context, Composer composer) {
    ActivityNavigationObserver observer = new ActivityNavigationObserver(state, lifecycle, scope, context);
    composer.rememberValue(observer);
    return observer;
  }

  /**
   * Appends the boolean before the text: false and "x" add "falsex" after any earlier content.
   */
  public static String appendBoolean(String text, StringBuilder builder, boolean value) {
    builder.append(value);
    builder.append(text);
    return builder.toString();
  }

  /**
   * Passes the key and both options through in order; a LookupException from FlagLookup propagates
   * to the caller.
   */
  @Override
  public List lookup(String key, boolean firstOption, boolean secondOption)
      throws FlagLookup.LookupException {
    return FlagLookup.find(key, firstOption, secondOption);
  }

  @Override
  public void invoke(Object obj) {
    // Only null-checks the listener.
    ((MetricsCallback) obj).getClass();
  }

  /**
   * Forwards the owner, channel URL and query handler unchanged and in the same order.
   */
  @Override
  public OpenChannelRegisterOperatorViewModel
      provide(ViewModelStoreOwner owner, String channelUrl, PagedQueryHandler op) {
      return ViewModelProviders.w(owner, channelUrl, op);
  }

  /**
   * This provide overload is picked by its parameter list, a GroupChannel plus
   * MessageListUIParams, and returns the adapter built for them.
   */
  @Override
  public MessageListAdapter
      provide(GroupChannel channel, MessageListUIParams params) {
    return AdapterProviders.i(channel, params);
  }

}
