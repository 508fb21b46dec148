/*
 * Adapts one Function1 callback to two interfaces. A raw string token is passed straight to the
 * callback, while a network Response is routed through PushManager together with the same
 * callback.
 */
package com.sendbird.android.auth.user;

import com.iterable.iterableapi.u_2;
import com.sendbird.android.auth.internal.utils.Response;
import com.sendbird.android.auth.network.client.ResponseHandler;

import function.Function1;

public final class PushResponseHandler implements ResponseHandler, u_2
{
    public final Function1 callback;

    public PushResponseHandler(final Function1 callback)
    {
        this.callback = callback;
    }

    @Override
    public void a(final String token) {
        callback.invoke(token);
    }

    @Override
    public void onResult(final Response response) {
        PushManager.j(callback, response);
    }
}
