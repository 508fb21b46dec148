/*
 * Adapts one stored target to several callback interfaces, casting it to the type each method
 * needs. apply ignores its argument and returns d.g() of the target. c stores a completer as a
 * CaptureSession2's requestCompleter, and invoke passes a PlaybackSnapshot's state to the listener
 * given as argument. onClick and onItemClick forward to UI components, with kind choosing the
 * fragment.
 */
package app.capture;

import android.view.View;

import androidx.concurrent.futures.b_2;

import app.events.ListenerGroup;
import app.futures.AsyncTransform;
import app.playback.PlaybackSnapshot;
import app.player.PlayerEvents;

import com.sendbird.android.message.BaseMessage;
import com.sendbird.android.user.User;
import com.sendbird.uikit.fragments.MessageSearchFragment;
import com.sendbird.uikit.fragments.ParticipantListFragment;
import com.sendbird.uikit.interfaces.OnConsumableClickListener;
import com.sendbird.uikit.interfaces.OnItemClickListener;
import com.sendbird.uikit.modules.components.BaseMessageListComponent;

public final class ListenerAdapter implements b_2.c_2, AsyncTransform, OnItemClickListener, OnConsumableClickListener, ListenerGroup.Event {
    public final Object target;
    /**
     * Only onItemClick branches on kind: 2 means MessageSearchFragment, and any other value means
     * ParticipantListFragment.
     */
    public final int kind;

    public ListenerAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public com.google.common.util.concurrent.o apply(Object o) {
        return ((androidx.camera.view.a_2) target).d.g();
    }

    @Override
    public Object c(b_2.a_2 completer) {
        ((CaptureSession2) target).requestCompleter = completer;
        return "RequestCompleteFuture";
    }

    @Override
    public void invoke(Object o) {
        var snapshot = (PlaybackSnapshot) target;
        ((PlayerEvents.Listener) o).onStateChanged(snapshot.state);
    }

    @Override
    public boolean onClick(View view) {
        return ((BaseMessageListComponent) target).onScrollFirstButtonClicked(view);
    }

    @Override
    public void onItemClick(View view, int i, Object o) {
        switch (kind) {
            case 2:
                ((MessageSearchFragment) target).onItemClicked(view, i, (BaseMessage) o);
                return;
            default:
                ((ParticipantListFragment) target).onProfileClicked(view, i, (User) o);
        }
    }
}
