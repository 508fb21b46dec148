/*
 * Adapts one object to four callback interfaces by casting the stored target to the type each
 * callback expects. Camera frames go to a CameraView, feedback ratings to a
 * BaseMessageListAdapter, item clicks to a ChatNotificationChannelFragment or a
 * MessageSearchListComponent, and long clicks to a MessageThreadFragment. An instance works only
 * through the interface that matches its target, since any other callback fails on the cast.
 */
package app.camera.listeners;

import android.view.View;

import com.sendbird.android.message.BaseMessage;
import com.sendbird.android.message.FeedbackRating;
import com.sendbird.uikit.activities.adapter.BaseMessageListAdapter;
import com.sendbird.uikit.fragments.ChatNotificationChannelFragment;
import com.sendbird.uikit.fragments.MessageThreadFragment;
import com.sendbird.uikit.interfaces.OnItemClickListener;
import com.sendbird.uikit.interfaces.OnItemLongClickListener;
import com.sendbird.uikit.internal.interfaces.OnFeedbackRatingClickListener;
import com.sendbird.uikit.modules.components.MessageSearchListComponent;
import com.talratix.sessionmanager.camera.CameraSource;
import com.talratix.sessionmanager.camera.CameraView;
import com.talratix.sessionmanager.camera.TimedBitmap;

public final class CameraListenerAdapter implements CameraSource.Listener, OnFeedbackRatingClickListener, OnItemClickListener, OnItemLongClickListener {
    /**
     * Read only by onItemClick: 2 routes clicks to ChatNotificationChannelFragment, and any other
     * value routes them to MessageSearchListComponent.
     */
    public final int kind;
    public final Object target;

    public CameraListenerAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onFrame(TimedBitmap bitmap) {
        CameraView cameraView = (CameraView) this.target;
        CameraView.Companion companion = CameraView.companion;
        // Only the image held by the bitmap's pooledImage is forwarded; the second argument is
        // always null here.
        cameraView.processFrame(bitmap.pooledImage.getImage(), null);
    }

    @Override
    public void onFeedbackClicked(BaseMessage baseMessage, FeedbackRating feedbackRating) {
        // Forwards the target, message and rating unchanged to the static
        // BaseMessageListAdapter.a.
        BaseMessageListAdapter.a((BaseMessageListAdapter) this.target, baseMessage, feedbackRating);
    }

    @Override
    public void onItemClick(View view, int position, Object item) {
        switch (this.kind) {
            case 2:
                ((ChatNotificationChannelFragment) this.target).onItemClicked(view, position, (BaseMessage) item);
                return;
            default:
                ((MessageSearchListComponent) this.target).onItemClicked(view, position, (BaseMessage) item);
                return;
        }
    }

    @Override
    public void onItemLongClick(View view, int position, Object item) {
        ((MessageThreadFragment) this.target).onMessageProfileLongClicked(view, position, (BaseMessage) item);
    }
}
