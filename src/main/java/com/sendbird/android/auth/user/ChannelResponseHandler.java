/*
 * Implements both a network ResponseHandler and a database job, and which one is used depends on
 * how the instance is registered. As a DB job, call() ignores kind and treats target as a list and
 * argument as the channel data source. As a response handler, kind picks between a friend-manager
 * callback and a group channel completion.
 */
package com.sendbird.android.auth.user;

import com.sendbird.android.auth.internal.utils.Response;
import com.sendbird.android.auth.network.client.ResponseHandler;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.handler.CompletionHandler;
import com.sendbird.android.internal.caching.BaseDataSource;
import com.sendbird.android.internal.caching.ChannelDataSourceImpl;
import com.sendbird.android.internal.caching.db.BaseChannelDao;

import function.Function1;

import java.util.ArrayList;

public final class ChannelResponseHandler implements ResponseHandler, BaseDataSource.DBJob
{
    // Picks which bundled callback this instance forwards to.
    public final int kind;
    public final Object target;
    public final Object argument;

    public ChannelResponseHandler(final int kind, final Object target, final Object argument)
    {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public Object call(final Object dao) {
        return ChannelDataSourceImpl.l((ArrayList) target, (ChannelDataSourceImpl) argument, (BaseChannelDao) dao);
    }

    @Override
    public void onResult(final Response response) { switch (kind) {
    case 0:
        FriendManager.g((Function1) target, (FriendManager) argument, response); return;
    // Any nonzero kind expects target to be a GroupChannel and argument a CompletionHandler.
    default:
        GroupChannel.h0((GroupChannel) target, (CompletionHandler) argument, response); return;
        }}
}
