/*
 * One adapter class that implements four callback interfaces. Kind selects the behaviour in c,
 * which handles future completers, and in onResult, which handles network responses. call and
 * onIdentifiableItemClick ignore kind and cast target directly, so an instance only works for the
 * interface that matches the target it was built with.
 */
package app.core.compat;

import android.view.View;

import androidx.camera.camera2.internal.Camera2CameraImpl;

import com.sendbird.android.SendbirdChat;
import com.sendbird.android.auth.internal.utils.Response;
import com.sendbird.android.auth.network.client.ResponseHandler;
import com.sendbird.android.channel.BaseChannel;
import com.sendbird.android.handler.CompletionHandler;
import com.sendbird.android.handler.MessengerSettingsHandler;
import com.sendbird.android.internal.caching.BaseDataSource;
import com.sendbird.android.internal.caching.MessageDataSourceImpl;
import com.sendbird.android.internal.caching.db.MessageDao;
import com.sendbird.android.internal.poll.PollManager;
import com.sendbird.android.message.BaseMessage;
import com.sendbird.uikit.interfaces.OnIdentifiableItemClickListener;
import com.sendbird.uikit.modules.components.BaseMessageListComponent;

public final class MultiCallbackAdapter implements androidx.concurrent.futures.b_2.c_2, ResponseHandler, BaseDataSource.DBJob, OnIdentifiableItemClickListener {
    public final int kind;
    public final Object target;

    public MultiCallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Returns a label string for the future. Kind 0 stores the completer for later completion, and
     * any other kind queues a release task that receives it.
     */
    @Override
    public final Object c(androidx.concurrent.futures.b_2.a_2 completer) {
        switch (this.kind) {
            case 0:
                N.D_2 repository = (N.D_2) this.target;
                // The completer is stored in field e under the repository's lock a, so other code
                // holding that lock can complete it later.
                synchronized (repository.a) {
                    repository.e = completer;
                }
                return "CameraRepository-deinit";
            default:
                Camera2CameraImpl camera2CameraImpl = (Camera2CameraImpl) this.target;
                // The release runs on the camera's executor e, so c returns before the completer
                // is used.
                camera2CameraImpl.e.execute(new androidx.camera.camera2.internal.x_2(camera2CameraImpl, completer));
                // getAndIncrement gives each call its own number: the first call returns
                // "Release[request=0]" and the next "Release[request=1]".
                return "Release[request=" + camera2CameraImpl.M.getAndIncrement() + "]";
        }
    }

    @Override
    public final Object call(Object messageDao) {
        // Target must be a BaseChannel; the DAO comes from the caller running this job.
        return MessageDataSourceImpl.s((BaseChannel) this.target, (MessageDao) messageDao);
    }

    @Override
    public final void onIdentifiableItemClick(View view, String identifier, int position, Object message) {
        ((BaseMessageListComponent) this.target).onListItemClicked(view, identifier, position, (BaseMessage) message);
    }

    @Override
    public final void onResult(Response response) {
        // Kind 2 goes to the messenger-settings helper; every other kind, 0 and 1 included, goes
        // to PollManager.c with a CompletionHandler.
        switch (this.kind) {
            case 2:
                SendbirdChat.AIAgent.a((MessengerSettingsHandler) this.target, response);
                return;
            default:
                PollManager.c((CompletionHandler) this.target, response);
                return;
        }
    }
}
