/*
 * Reports the outcome of setting custom fields on a desk ticket to a ConditionStateCallback. A
 * failure calls onConditionFinished. A success with a non-empty channel URL saves that URL through
 * the holder's sendBirdPreferences and then calls onConditionStarted.
 */
package app.desk;

import com.sendbird.android.channel.BaseChannel;
import com.sendbird.android.exception.SendbirdException;
import com.sendbird.desk.android.Ticket;

import enrollment.callback.ConditionStateCallback;

public final class CustomFieldsHandler implements Ticket.SetCustomFieldHandler {
    public final Ticket ticket;
    public final TorbeToManager resultHolder;
    public final ConditionStateCallback viewModel;

    public CustomFieldsHandler(ConditionStateCallback viewModel, Ticket ticket, TorbeToManager resultHolder) {
        this.viewModel = viewModel;
        this.ticket = ticket;
        this.resultHolder = resultHolder;
    }

    @Override
    public final void onResult(Ticket ticket, SendbirdException sendbirdException) {
        ConditionStateCallback viewModel = this.viewModel;
        if (sendbirdException != null) {
            viewModel.onConditionFinished();
            return;
        }
        BaseChannel channel;
        // The channel is read from the ticket passed to the constructor, not from the ticket
        // argument of onResult.
        Ticket createdTicket = this.ticket;
        if (createdTicket == null || (channel = createdTicket.getChannel()) == null) {
            channel = null;
        }
        String url = channel != null ? channel.getUrl() : null;
        // If the URL is null or empty, neither callback is called for this result.
        boolean missingUrl = true;
        if (url != null && url.length() != 0) {
            missingUrl = false;
        }
        if (!missingUrl) {
            this.resultHolder.sendBirdPreferences.sendBirdChannelUrl(createdTicket.getChannel().getUrl());
            viewModel.onConditionStarted();
        }
    }
}
