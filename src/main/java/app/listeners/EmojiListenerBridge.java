/*
 * Forwards four unrelated callbacks to a single captured target, casting it to the type each
 * callback needs. There is no selector field, so an instance is usable only through the method
 * that matches what target holds.
 */
package app.listeners;

import app.assessment.ui.DispatchLambda;

import android.view.View;

import androidx.camera.camera2.internal.m0_2;
import androidx.camera.camera2.internal.n0_2;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.sendbird.android.message.BaseMessage;
import com.sendbird.uikit.fragments.ChannelFragment;
import com.sendbird.uikit.fragments.CreateOpenChannelFragment;
import com.sendbird.uikit.interfaces.OnEmojiReactionLongClickListener;
import com.sendbird.uikit.interfaces.OnItemClickListener;
import com.sendbird.uikit.model.DialogListItem;

import reactive.Consumer;

public final class EmojiListenerBridge
    implements Consumer,
        CallbackToFutureAdapter.Resolver,
        OnEmojiReactionLongClickListener,
        OnItemClickListener {

    public final Object target;

    public EmojiListenerBridge(Object t) {
        target = t;
    }

    @Override
    public void accept(Object obj) {
        ((DispatchLambda) target).invoke(obj);
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        n0_2 n =
                (n0_2) target;
        // The completer is handed to a new m0_2 task run through n.g.execute, so the future
        // completes when that task does, not when this method returns. The returned string serves
        // as the future's descriptive label.
        n.g.execute(
                new m0_2(0, n, completer));
        return "FetchData for CameraAvailability";
    }

    @Override
    public void onEmojiReactionLongClick(View v, int p, BaseMessage m, String emoji) {
        ChannelFragment channelFragment = (ChannelFragment) target;
        ChannelFragment.R(
                channelFragment, v, p, m, emoji);
    }

    @Override
    public void onItemClick(View v, int p, Object item) {
        CreateOpenChannelFragment createOpenChannelFragment = (CreateOpenChannelFragment) target;
        CreateOpenChannelFragment.g(createOpenChannelFragment, v, p, (DialogListItem) item);
    }
}
