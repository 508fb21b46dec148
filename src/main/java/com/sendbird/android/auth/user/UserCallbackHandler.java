/*
 * Pairs an owner and an argument and reads them differently for each interface: a channel database
 * job, a current-user response, a notification view creation hook and an edit-text result. There
 * is no kind field, so each instance is meaningful only for the interface its constructor
 * arguments fit. Any other callback would fail on its casts.
 */
package com.sendbird.android.auth.user;

import android.view.View;

import com.sendbird.android.auth.internal.utils.Response;
import com.sendbird.android.auth.network.client.ResponseHandler;
import com.sendbird.android.internal.caching.BaseDataSource;
import com.sendbird.android.internal.caching.ChannelDataSourceImpl;
import com.sendbird.android.internal.caching.db.BaseChannelDao;
import com.sendbird.android.message.BaseMessage;
import com.sendbird.message.template.interfaces.OnViewLifecycleHandler;
import com.sendbird.message.template.model.ViewParams;
import com.sendbird.uikit.fragments.ChannelFragment;
import com.sendbird.uikit.interfaces.OnEditTextResultListener;
import com.sendbird.uikit.interfaces.OnNotificationTemplateActionHandler;
import com.sendbird.uikit.internal.ui.messages.BaseNotificationView;

import function.Function1;

import java.util.ArrayList;

public final class UserCallbackHandler implements ResponseHandler, BaseDataSource.DBJob, OnEditTextResultListener, OnViewLifecycleHandler
{
    public final Object owner;
    public final Object argument;

    public UserCallbackHandler(final Object owner, final Object argument)
    {
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public Object call(final Object dao) {
        return ChannelDataSourceImpl.e((ArrayList) owner, (ChannelDataSourceImpl) argument, (BaseChannelDao) dao);
    }

    @Override
    public void onResult(final Response response) {
        CurrentUserManager.b((CurrentUserManager) owner, (Function1) argument, response);
    }

    /**
     * Here owner is the message being rendered and argument its template action handler, and both
     * are passed with the new view to BaseNotificationView.
     */
    @Override
    public void onViewCreated(final View view, final ViewParams viewParams) {
        BaseNotificationView.b((BaseMessage) owner, (OnNotificationTemplateActionHandler) argument, view, viewParams);
    }

    /**
     * An edited text result arrives with owner as the ChannelFragment and argument as the
     * BaseMessage.
     */
    @Override
    public void onResult(final String editedText) {
        ChannelFragment.f0((ChannelFragment) owner, (BaseMessage) argument, editedText);
    }
}
