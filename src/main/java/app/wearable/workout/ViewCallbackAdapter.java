/*
 * Holds one captured object plus an int kind, and each listener method casts that object to the
 * type it needs. It then hands the object and the callback's arguments to a method on it or to a
 * static helper. kind is read only by onItemClick, which splits between a chat-fragment
 * quote-reply handler and an open-channel settings menu handler. attachCompleter stores the
 * release completer on a camera object in its T field and returns a label string.
 */
package app.wearable.workout;

import kotlin.jvm.functions.Function1;
import android.view.View;

import androidx.camera.camera2.internal.Camera2CameraImpl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.loki.ui2.SessionResultEvents;

import com.sendbird.android.auth.internal.utils.Response;
import com.sendbird.android.auth.network.client.ResponseHandler;
import com.sendbird.android.auth.user.FriendManager;
import com.sendbird.android.internal.caching.BaseDataSource;
import com.sendbird.android.internal.caching.ChannelDataSourceImpl;
import com.sendbird.android.internal.caching.db.BaseChannelDao;
import com.sendbird.android.message.BaseMessage;
import com.sendbird.uikit.activities.adapter.MultipleFilesAdapter;
import com.sendbird.uikit.fragments.ChannelFragment;
import com.sendbird.uikit.fragments.OpenChannelSettingsFragment;
import com.sendbird.uikit.interfaces.OnItemClickListener;
import com.sendbird.uikit.interfaces.OnItemLongClickListener;
import com.sendbird.uikit.internal.ui.messages.MultipleFilesMessageView;
import com.sendbird.uikit.modules.components.OpenChannelSettingsMenuComponent;

import java.util.Map;

/**
 * Single-object adapter; {@code kind} only matters for item clicks.
 */
public final class ViewCallbackAdapter implements hJ.b_2, CallbackToFutureAdapter.Resolver, ResponseHandler, BaseDataSource.DBJob, OnItemClickListener, OnItemLongClickListener {
    /**
     * Ignored by every method except onItemClick.
     */
    public final int kind;
    public final Object target;

    public ViewCallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object obj) {
        ((SessionResultEvents) this.target).invoke(obj);
    }

    @Override
    public Object call(Object obj) {
        return ChannelDataSourceImpl.m((Map) this.target, (BaseChannelDao) obj);
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        Camera2CameraImpl camera = (Camera2CameraImpl) this.target;
        // Passes whether the camera's T is still null, together with a message saying a camera is
        // released only once.
        E2.g_2.h(camera.T == null, "Camera can only be released once, so release completer should be null on creation.");
        // The completer stays on the camera so it can be completed later. The returned string is
        // only a description attached to the resulting future.
        camera.T = completer;
        return "Release[camera=" + camera + "]";
    }

    @Override
    public void onItemClick(View view, int i, Object obj) {
        // kind 4 expects a ChannelFragment target and a BaseMessage item. Every other value, 0
        // included, expects an OpenChannelSettingsFragment target and a settings menu entry.
        switch (this.kind) {
            case 4:
                ((ChannelFragment) this.target).onQuoteReplyMessageClicked(view, i, (BaseMessage) obj);
                break;
            default:
                OpenChannelSettingsFragment.p((OpenChannelSettingsFragment) this.target, view, i, (OpenChannelSettingsMenuComponent.Menu) obj);
                break;
        }
    }

    @Override
    public void onItemLongClick(View view, int i, Object obj) {
        // The long-pressed item must be an ImageFileInfo; view and position are passed through as
        // received.
        MultipleFilesMessageView.a((MultipleFilesMessageView) this.target, view, i, (MultipleFilesAdapter.ImageFileInfo) obj);
    }

    @Override
    public void onResult(Response response) {
        // The target must be a Function1, which the static helper receives together with the
        // response.
        FriendManager.d((Function1) this.target, response);
    }
}
