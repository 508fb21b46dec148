/*
 * One class serves three listener interfaces, and each instance is built for a single use: a
 * timeout callback forwarded to ConnectionStateManager, an item-click listener routed to one of
 * two fragments, or a text-change listener forwarded to CreateOpenChannelFragment. Only
 * onItemClick reads kind. The other two methods cast target regardless of kind, so target's type
 * must match whichever interface the instance is registered as.
 */
package com.sendbird.android.auth.network.connection;

import android.view.View;

import com.sendbird.android.auth.internal.utils.TimeoutScheduler;
import com.sendbird.android.message.BaseMessage;
import com.sendbird.android.user.User;
import com.sendbird.uikit.fragments.ChannelFragment;
import com.sendbird.uikit.fragments.CreateOpenChannelFragment;
import com.sendbird.uikit.fragments.OpenChannelMutedParticipantListFragment;
import com.sendbird.uikit.interfaces.OnInputTextChangedListener;
import com.sendbird.uikit.interfaces.OnItemClickListener;
import com.sendbird.uikit.modules.components.StateHeaderComponent;

public final class ConnectionUiEventHandler implements TimeoutScheduler.TimeoutEventHandler, OnItemClickListener, OnInputTextChangedListener
{
    // Picks which bundled callback this instance forwards to.
    public final int kind;
    public final Object target;

    public ConnectionUiEventHandler(final Object target, final int kind)
    {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onTimeout(final Object payload) {
        ConnectionStateManager.a((ConnectionStateManager) target, payload);
    }

    @Override
    public void onItemClick(final View view, final int position, final Object item) { switch (kind) {
    case 1:
        ChannelFragment.d0((ChannelFragment) target, view, position, (BaseMessage) item); return;
    // Any kind other than 1, including 0, goes here and treats the clicked item as a User for the
    // muted-participant list.
    default:
        final OpenChannelMutedParticipantListFragment _this = (OpenChannelMutedParticipantListFragment) target;
        _this.onActionItemClicked(view, position, (User) item); return;
        }}

    @Override
    public void onInputTextChanged(final CharSequence text, final int start, final int count, final int after) {
        CreateOpenChannelFragment.k((StateHeaderComponent) target, text, start, count, after);
    }
}
