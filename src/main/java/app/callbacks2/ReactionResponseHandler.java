/*
 * Forwards each network response to MessageManagerImpl.e together with the handler and manager
 * captured at construction. Both fields are stored as Object and cast on each call, so a wrong
 * type fails only when onResult runs.
 */
package app.callbacks2;

import com.sendbird.android.auth.internal.utils.Response;
import com.sendbird.android.auth.network.client.ResponseHandler;
import com.sendbird.android.handler.ReactionHandler;
import com.sendbird.android.internal.message.MessageManagerImpl;

public final class ReactionResponseHandler implements ResponseHandler {
    public final Object handler;
    public final Object manager;

    public ReactionResponseHandler(Object handler, Object manager) {
        this.handler = handler;
        this.manager = manager;
    }

    @Override // com.sendbird.android.auth.network.client.ResponseHandler
    public final void onResult(Response response) {
        MessageManagerImpl.e((ReactionHandler) this.handler, (MessageManagerImpl) this.manager, response);
    }
}
