/*
 * Serves three callback interfaces from one target and argument pair: an invite completion
 * forwarded to InviteUserFragment, a network response where kind picks a current-user or group
 * channel handler, and a run-loop step that passes message change logs to MessageRepository. Only
 * onResult reads kind, so onComplete and onNext cast target the same way for every instance.
 */
package com.sendbird.android.auth.user;

import com.sendbird.android.auth.internal.utils.Response;
import com.sendbird.android.auth.network.client.ResponseHandler;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.handler.CompletionHandler;
import com.sendbird.android.internal.caching.sync.BaseSync;
import com.sendbird.android.internal.caching.sync.MessageChangeLogsResult;
import com.sendbird.android.internal.message.MessageRepository;
import com.sendbird.uikit.fragments.InviteUserFragment;
import com.sendbird.uikit.interfaces.OnCompleteHandler;

import function.Function1;

public final class UserCompletionHandler implements ResponseHandler, BaseSync.RunLoopHandler, OnCompleteHandler
{
    // Picks which bundled callback this instance forwards to.
    public final int kind;
    public final Object target;
    public final Object argument;

    public UserCompletionHandler(final int kind, final Object target, final Object argument)
    {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void onComplete(final SendbirdException e) {
        InviteUserFragment.e((InviteUserFragment) target, (GroupChannel) argument, e);
    }

    @Override
    public void onResult(final Response response) { switch (kind) {
    case 0:
        CurrentUserManager.a((CurrentUserManager) target, (Function1) argument, response); return;
    // Any nonzero kind routes here, expecting target to be a GroupChannel and argument a
    // CompletionHandler.
    default:
        GroupChannel.k0((GroupChannel) target, (CompletionHandler) argument, response); return;
        }}

    @Override
    public void onNext(final Object item) {
        // Each item the sync loop delivers is cast to MessageChangeLogsResult before it is
        // forwarded.
        MessageRepository.d((MessageRepository) target, (MessageRepository.MessageChangeLogsHandler) argument, (MessageChangeLogsResult) item);
    }
}
