/*
 * Single-target adapter over five interfaces: form validation forwarded to FormMessageView, a
 * transfer function evaluated by TransferMath, a database job that passes a string and the DAO to
 * ChannelDataSourceImpl, a response handler where kind picks a current-user or group channel
 * completion, and a registry event that copies player state into an editor. Only onResult consults
 * kind, and every other method casts target the same way regardless of it.
 */
package com.sendbird.android.auth.user;

import response.FlagDto;

import listeners.ListenerRegistry;

import com.sendbird.android.auth.internal.utils.Response;
import com.sendbird.android.auth.network.client.ResponseHandler;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.handler.CompletionHandler;
import com.sendbird.android.internal.caching.BaseDataSource;
import com.sendbird.android.internal.caching.ChannelDataSourceImpl;
import com.sendbird.android.internal.caching.db.BaseChannelDao;
import com.sendbird.uikit.internal.interfaces.OnFormValidationChangedListener;
import com.sendbird.uikit.internal.ui.messages.FormMessageView;

import player.PlayerSnapshot;

import function.Function1;

import java.io.IOException;

import transfer.TransferCurve;
import transfer.TransferFunction;
import transfer.TransferMath;

public final class UserResultHandler implements ResponseHandler, BaseDataSource.DBJob, OnFormValidationChangedListener, ListenerRegistry.Event, TransferFunction
{
    // Picks which bundled callback this instance forwards to.
    public final int kind;
    public final Object target;

    public UserResultHandler(final Object target, final int kind)
    {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onValidationChanged(final boolean isValidationSuccess) {
        FormMessageView.a((FormMessageView) target, isValidationSuccess);
    }

    @Override
    public double apply(final double input) {
        final TransferCurve this_q = (TransferCurve) target;
        final float[] table = TransferMath.defaults;
        // Evaluates the curve held in target at the given input through TransferMath.
        return TransferMath.evaluate(this_q, input);
    }

    @Override
    public Object call(final Object dao) throws IOException {
        return ChannelDataSourceImpl.g((String) target, (BaseChannelDao) dao);
    }

    @Override
    public void onResult(final Response response) { switch (kind) {
    case 0:
        CurrentUserManager.d((Function1) target, response); return;
    // Any nonzero kind treats target as a CompletionHandler for GroupChannel instead of a
    // Function1.
    default:
        GroupChannel.j0((CompletionHandler) target, response); return;
        }}

    @Override
    public void invoke(final Object object) {
        final PlayerSnapshot this_x = (PlayerSnapshot) target;
        final FlagDto.Editor editor = (FlagDto.Editor) object;
        // The snapshot's enabled flag is passed as the show-template argument alongside its state.
        final boolean showTemplate = this_x.enabled;
        editor.onStateChanged(this_x.state, showTemplate);
    }
}
