/*
 * Holds an owner and an argument and reinterprets them for each interface. As a completion event
 * it reports a flag result. As a database job it passes a string, a poll vote event and the DAO to
 * MessageDataSourceImpl. As a response handler it hands a PushManager and a callback to
 * PushManager. No field records which role an instance plays, so the caller must construct it with
 * objects that match the interface it registers.
 */
package com.sendbird.android.auth.user;

import response.ChatViewModel;
import response.FlagDto;

import listeners.ListenerRegistry;

import com.sendbird.android.auth.internal.utils.Response;
import com.sendbird.android.auth.network.client.ResponseHandler;
import com.sendbird.android.internal.caching.BaseDataSource;
import com.sendbird.android.internal.caching.MessageDataSourceImpl;
import com.sendbird.android.internal.caching.db.MessageDao;
import com.sendbird.android.poll.PollVoteEvent;

import metrics.AnalyzeWindowContinuation;
import metrics.CalibrationRepository;

import function.Function1;

public final class MessageResponseHandler implements ResponseHandler, BaseDataSource.DBJob, ListenerRegistry.CompletionEvent
{
    public final Object owner;
    public final Object argument;

    public MessageResponseHandler(final Object owner, final Object argument)
    {
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public void onDispatched(final Object request, final ChatViewModel flag) {
        final CalibrationRepository this_calibrationRepository = (CalibrationRepository) owner;
        final FlagDto flagDto = (FlagDto) argument;
        final AnalyzeWindowContinuation this_analyzeWindowContinuation = (AnalyzeWindowContinuation) request;
        // The reported result pairs the incoming flag with the repository's records field.
        this_analyzeWindowContinuation.report(flagDto, new AnalyzeWindowContinuation.Result(flag, this_calibrationRepository.records));
    }

    @Override
    public Object call(final Object dao) {
        return MessageDataSourceImpl.n((String) owner, (PollVoteEvent) argument, (MessageDao) dao);
    }

    @Override
    public void onResult(final Response response) {
        PushManager.p((PushManager) owner, (Function1) argument, response);
    }
}
