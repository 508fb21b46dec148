/*
 * Single-field adapter whose target is read differently by each interface: an instance factory
 * that delegates to a Gson creator, an emoji long-click listener forwarded to a message list
 * component, a push response passed with a callback to PushManager, and a registry event that
 * pushes a player snapshot's status into an editor. An instance works only for the interface that
 * matches its target's type, and any other method would fail its cast.
 */
package com.sendbird.android.auth.user;

import response.FlagDto;

import listeners.ListenerRegistry;

import android.view.View;

import com.sendbird.android.auth.internal.utils.Response;
import com.sendbird.android.auth.network.client.ResponseHandler;
import com.sendbird.android.message.BaseMessage;
import com.sendbird.uikit.interfaces.OnEmojiReactionLongClickListener;
import com.sendbird.uikit.modules.components.BaseMessageListComponent;

import player.PlayerSnapshot;

import function.Function1;

import java.lang.reflect.Type;

import factory.InstanceFactory;

public final class UserPushHandler implements ResponseHandler, OnEmojiReactionLongClickListener, ListenerRegistry.Event, InstanceFactory
{
    public final Object target;

    public UserPushHandler(final Object target)
    {
        this.target = target;
    }

    /**
     * This constructor stores the creator as target so that create() can cast it back.
     */
    public UserPushHandler(final com.google.gson.l_2 creator, final Type type)
    {
        this.target = creator;
    }

    @Override
    public Object create() {
        final com.google.gson.l_2 this_l = (com.google.gson.l_2) target;
        return this_l.createInstance();
    }

    @Override
    public void onEmojiReactionLongClick(final View v, final int position, final BaseMessage message, final String key) {
        ((BaseMessageListComponent) target).onEmojiReactionLongClicked(v, position, message, key);
    }

    @Override
    public void onResult(final Response response) {
        PushManager.a((Function1) target, response);
    }

    @Override
    public void invoke(final Object object) {
        final PlayerSnapshot this_x = (PlayerSnapshot) target;
        ((FlagDto.Editor) object).onStatusChanged(this_x.status());
    }
}
