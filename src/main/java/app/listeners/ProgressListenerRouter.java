/*
 * Adapts five callback interfaces to one captured target; each method casts target to its own
 * expected type, and kind is consulted only in onItemLongClick. onProgress turns raw counts into a
 * percentage for a downloader's listener. apply returns a future that is either built through
 * CallbackToFutureAdapter or already completed.
 */
package app.listeners;

import media.MediaUtil;

import android.view.View;

import androidx.camera.camera2.internal.R0_2;
import androidx.camera.camera2.internal.T_2;
import androidx.camera.camera2.internal.V0_2;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.pointer.ProgressCallback;

import cache.CacheWriter;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.common.util.concurrent.ListenableFuture;
import com.sendbird.android.channel.OpenChannel;
import com.sendbird.android.message.BaseMessage;
import com.sendbird.uikit.fragments.ChannelFragment;
import com.sendbird.uikit.interfaces.OnItemLongClickListener;
import com.sendbird.uikit.modules.components.OpenChannelListComponent;

import download.Downloader;
import download.FileDownloader;

import futures.AsyncFunction;
import futures.ImmediateFuture;

import reactive.Consumer;

import tasks.ResultAction;

public final class ProgressListenerRouter
    implements Consumer,
        OnSuccessListener,
        AsyncFunction,
        OnItemLongClickListener,
        CacheWriter.ProgressListener {

    public final int kind;

    public final Object target;

    public ProgressListenerRouter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onProgress(
            final long total, final long max, final long downloadId) {
        FileDownloader s = (FileDownloader) target;

        // With no listener attached, progress is dropped entirely, including the -1 case.
        if (s.progressListener == null) {
            return;
        }

        // Unknown or zero length reports -1 instead of a percentage.
        float progress = -1f;
        // A total of -1 or 0 never reaches MediaUtil.percent. For total 200 and max 50 the call is
        // percent(50, 200), with max first.
        if (total != -1 && total != 0) {
            progress = MediaUtil.percent(max, total);
        }
        Downloader.ProgressListener _listener = s.progressListener;
        // The listener receives the computed value, then total, then max.
        _listener.onProgress(progress, total, max);
    }

    @Override
    public void accept(Object progress) {
        ProgressCallback callback = (ProgressCallback) target;
        callback.invoke(progress);
    }

    @Override
    public ListenableFuture apply(Object value) {
        T_2.h_2 state = (T_2.h_2) target;
        // When flag f is set, the result is a pending future resolved by an R0_2 built from
        // state.a.h. Otherwise an already-completed EMPTY success future is returned.
        if (state.f) {
            V0_2 h = state.a.h;
            return CallbackToFutureAdapter.getFuture(new R0_2(h, 0));
        }
        return ImmediateFuture.Success.EMPTY;
    }

    @Override
    public void onSuccess(Object currentAddress) {
        ((ResultAction) target).invoke(currentAddress);
    }

    @Override
    public void onItemLongClick(View v, int p, Object item) {
        // Kind 3 treats target as a ChannelFragment and item as a BaseMessage. Any other kind
        // expects an OpenChannelListComponent and an OpenChannel.
        switch (kind) {
            case 3:
                ChannelFragment channelFragment = (ChannelFragment) target;
                channelFragment.onMessageLongClicked(
                        v, p, (BaseMessage) item);
                return;
            default: {

            OpenChannelListComponent _context = (OpenChannelListComponent)target;
            _context.onItemLongClicked(v, p, (OpenChannel) item);
            }
        }
    }
}
