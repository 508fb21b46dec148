/*
 * Routes four callbacks to one captured target with no selector. Each method casts target to the
 * type it needs, so a given instance works only through the method matching its target, and the
 * others throw ClassCastException.
 */
package app.listeners;

import android.view.View;

import app.storage.dao.DaoActionLambda;

import com.google.android.gms.tasks.OnSuccessListener;
import com.sendbird.android.message.BaseMessage;
import com.sendbird.uikit.fragments.ChannelFragment;
import com.sendbird.uikit.interfaces.OnItemClickListener;
import com.sendbird.uikit.interfaces.OnMessageTemplateActionHandler;
import com.sendbird.uikit.internal.ui.viewholders.OtherTemplateMessageViewHolder;
import com.sendbird.uikit.model.Action;

import reactive.Consumer;

import tasks.ResultHandler;

public final class ViewListenerBridge
    implements Consumer,
        OnSuccessListener,
        OnMessageTemplateActionHandler,
        OnItemClickListener {

    public final Object target;

    public ViewListenerBridge(Object target) {
        this.target = target;
    }

    @Override
    public void accept(Object obj) {
        ((DaoActionLambda) target).invoke(obj);
    }

    @Override
    public void onSuccess(Object obj) {
        ((ResultHandler) target).invoke(obj);
    }

    @Override
    public void onHandleAction(View root, Action action, BaseMessage msg) {
        // The view holder, root view, action and message are passed unchanged to the static
        // handler.
        OtherTemplateMessageViewHolder.a((OtherTemplateMessageViewHolder) target, root, action, msg);
    }

    @Override
    public void onItemClick(View v, int p, Object m) {
        ChannelFragment channelFragment = (ChannelFragment) target;
        // The clicked item is cast to BaseMessage before it reaches the fragment, so an item of
        // any other type throws here.
        channelFragment.onMessageClicked(
                v, p, (BaseMessage) m);
    }
}
