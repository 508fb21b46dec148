/*
 * One listener object serves many unrelated callback interfaces. Every method casts the single
 * captured object d to the type that its callback needs and forwards the call to it. An instance
 * therefore works only for the callback it was built for; calling any other method fails the cast
 * with ClassCastException. The kind a matters only to onItemClick, where it chooses between two
 * fragment targets.
 */
package androidx.camera.camera2.internal;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import X3.q_2;

import android.view.View;

import com.sendbird.android.auth.internal.utils.Response;
import com.sendbird.android.auth.network.client.ResponseHandler;
import com.sendbird.android.auth.user.PushManager;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.message.BaseMessage;
import com.sendbird.message.template.interfaces.OnTemplateActionHandler;
import com.sendbird.message.template.model.Action;
import com.sendbird.uikit.fragments.BaseMessageListFragment;
import com.sendbird.uikit.fragments.MessageThreadFragment;
import com.sendbird.uikit.fragments.OpenChannelFragment;
import com.sendbird.uikit.interfaces.OnCompleteHandler;
import com.sendbird.uikit.interfaces.OnItemClickListener;
import com.sendbird.uikit.interfaces.OnItemLongClickListener;
import com.sendbird.uikit.interfaces.OnMessageTemplateActionHandler;
import com.sendbird.uikit.internal.ui.messages.OtherTemplateMessageView;
import com.sendbird.uikit.model.DialogListItem;
import com.sendbird.uikit.modules.components.ChannelListComponent;

/**
 * Listener used in multiple independent sites.
 * Each callback forwards to the captured target; the selector only
 * distinguishes the two item click targets.
 */
public final class C1_2 implements
        N.W_2.a_2,
        ResponseHandler,
        OnItemClickListener,
        OnCompleteHandler,
        OnTemplateActionHandler,
        OnItemLongClickListener,
        q_2.a_2,
        k.b_2 {

    /**
     * Read only by onItemClick: the value 2 routes to BaseMessageListFragment, and any other value
     * routes to MessageThreadFragment.
     */
    public final int a;
    /**
     * The target for every callback; its required type depends on which method is called.
     */
    public final Object d;

    public C1_2(Object target, int kind) {
        this.a = kind;
        this.d = target;
    }

    @Override
    public void b(N.W_2 imageReader) {
        G1_2 external = (G1_2) this.d;
        // Throws NullPointerException if the target is null, before the reader is touched.
        external.getClass();

        androidx.camera.core.X_2 image = null;
        try {
            // A null result means there is no image to take, and nothing is forwarded.
            image = imageReader.a();
            if (image != null) {
                // The acquired image is handed to the target's c.
                external.c.b(image);
            }
        } catch (IllegalStateException ex) {
            // An IllegalStateException during acquisition is logged and swallowed, so the callback
            // returns normally without an image.
            androidx.camera.core.c0_2.c("ZslControlImpl",
                    "Failed to acquire latest image IllegalStateException = " + ex.getMessage());
        }
    }

    @Override
    public void invoke(Object event) {
        // Passes the target's i.d to the event's g0.
        d4.X_2 external = (d4.X_2) this.d;
        ((U3.C_2.c_2) event).g0(external.i.d);
    }

    /**
     * The Function1 is read from the state at call time, so whichever callback is stored at that
     * moment receives the result.
     */
    @Override
    public void onActivityResult(Object result) {
        ((Function1) ((MutableState) d).getValue()).invoke(result);
    }

    @Override
    public void onComplete(SendbirdException exception) {
        OpenChannelFragment fragment = (OpenChannelFragment) d;
        OpenChannelFragment.y(fragment, exception);
    }

    @Override
    public void onHandleAction(View view, Action action, Object message) {
        OnMessageTemplateActionHandler listener = (OnMessageTemplateActionHandler) d;
        OtherTemplateMessageView.c(listener, view, action, (BaseMessage) message);
    }

    @Override
    public void onItemClick(View view, int position, Object item) {
        // For example, kind 2 with a DialogListItem goes to BaseMessageListFragment.r, while kind
        // 0 casts the item to BaseMessage for the thread fragment.
        switch (a) {
            case 2: {
                BaseMessageListFragment fragment = (BaseMessageListFragment) d;
                BaseMessageListFragment.r(fragment, view, position, (DialogListItem) item);
                break;
            }
            default: {
                MessageThreadFragment fragment = (MessageThreadFragment) d;
                fragment.onMessageClicked(view, position, (BaseMessage) item);
                break;
            }
        }
    }

    @Override
    public void onItemLongClick(View view, int position, Object groupChannel) {
        ChannelListComponent component = (ChannelListComponent) d;
        component.onItemLongClicked(view, position, (GroupChannel) groupChannel);
    }

    @Override
    public void onResult(Response response) {
        PushManager.o((Function1) d, response);
    }
}
