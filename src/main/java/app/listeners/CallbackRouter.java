/*
 * Routes callbacks from several libraries to one captured target. Each interface method casts
 * target to the type that method expects and forwards the call, so an instance serves only the
 * methods matching its target's type, and other calls throw ClassCastException. kind is read only
 * by accept and by onResult(Response), where it chooses between two forwarding targets. Every
 * other method ignores it.
 */
package app.listeners;

import app.core.compat.ImageReader2;

import media.ValueConsumer;

import home.MoveHomeViewModel;

import android.view.View;

import androidx.camera.core.e0_2;

import app.rive.runtime.kotlin.RiveAnimationView;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.common.collect.s_2;
import com.sendbird.android.SendbirdChat;
import com.sendbird.android.auth.internal.utils.Either;
import com.sendbird.android.auth.internal.utils.Response;
import com.sendbird.android.auth.network.client.ResponseHandler;
import com.sendbird.android.channel.BaseChannel;
import com.sendbird.android.collection.BaseMessageCollection;
import com.sendbird.android.handler.CompletionHandler;
import com.sendbird.android.handler.GroupChannelGetUnreadItemCountHandler;
import com.sendbird.android.internal.message.MessageRepository;
import com.sendbird.android.message.BaseMessage;
import com.sendbird.uikit.fragments.CreateChannelFragment;
import com.sendbird.uikit.fragments.MessageThreadFragment;
import com.sendbird.uikit.interfaces.OnItemClickListener;
import com.sendbird.uikit.interfaces.OnUserSelectChangedListener;

import items.Item;

import java.util.List;

import reactive.Consumer;

import tasks.ResultCallback;

public final class CallbackRouter
    implements Consumer,
        OnSuccessListener,
        ValueConsumer,
        ImageReader2.Listener,
        com.android.volley.d_2.a_2,
        ResponseHandler,
        MessageRepository.MessageChangeLogsHandler,
        OnUserSelectChangedListener,
        OnItemClickListener {

    // Selects which wrapped callback the shared methods forward to.
    public final int kind;
    /**
     * Receiver for every forwarded call; the type it must have is set by whichever method is
     * invoked.
     */
    public final Object target;

    public CallbackRouter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object object) {
        // Kind 0 sends the value to a DataAvailableHandler. Any other kind casts it to Item and
        // passes it to method c on the s_2.a_2 target.
        switch (kind) {
            case 0:
                ((DataAvailableHandler) target).invoke(object);
                return;
            default: {
                ((s_2.a_2) target).c(
                        (Item) object);
            }
       }
    }

    @Override
    public void onUpdate(ImageReader2 image) {
        // Counter c is incremented while holding the lock on field a, and j runs only after that
        // lock is released.
        synchronized (((e0_2) target).a) {
            ((e0_2) target).c++;
        }
        ((e0_2) target).j(image);
    }

    @Override
    public void a(MoveHomeViewModel animation) {
        // In this method target must be a String, passed along with the argument to
        // RiveAnimationView.a.
        RiveAnimationView.a((String) target, animation);
    }

    @Override
    public void onResult(Either e) {
        BaseMessageCollection.p((BaseMessageCollection) target, e);
    }

    @Override
    public void onSuccess(Object x) {
        ((ResultCallback) target).invoke(x);
    }

    @Override
    public void onResult(Response r) {
        // Kind 5 sends the response through SendbirdChat.x with target as a
        // GroupChannelGetUnreadItemCountHandler. Any other kind treats target as a
        // CompletionHandler for BaseChannel.X.
        switch (kind) {
            case 5:
                SendbirdChat.x((GroupChannelGetUnreadItemCountHandler) target, r);
                return;
            default: {
                BaseChannel.X((CompletionHandler) target, r);
            }
        }
    }

    @Override
    public void onItemClick(View v, int p, Object m) {
        MessageThreadFragment.R((MessageThreadFragment)target, v, p, (BaseMessage)m);
    }

    @Override
    public void onUserSelectChanged(List users, boolean selected) {
        CreateChannelFragment.i((CreateChannelFragment)target, users, selected);
    }
}
