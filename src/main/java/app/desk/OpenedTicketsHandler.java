package app.desk;

import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;

import com.sendbird.android.exception.SendbirdException;
import com.sendbird.desk.android.Ticket;


import java.util.List;

/**
 * Handles the opened-ticket query by reporting the first ticket's issue time and unread count.
 */
public final class OpenedTicketsHandler implements Ticket.GetOpenedListHandler {
    public final OpenedTicketsCallback callback;
    public final TorbeToManager resultHolder;

    public OpenedTicketsHandler(OpenedTicketsCallback callback, TorbeToManager resultHolder) {
        this.callback = callback;
        this.resultHolder = resultHolder;
    }

    @Override
    public final void onResult(List list, boolean hasNext, SendbirdException sendbirdException) {
        OpenedTicketsCallback getUpcomingSessionUseCase = this.callback;
        if (sendbirdException != null) {
            getUpcomingSessionUseCase.invokeCallback();
        }
        // A null or empty list ends with invokeCallback, and no channel URL is stored.
        if (list == null || list.isEmpty()) {
            getUpcomingSessionUseCase.invokeCallback();
            return;
        }
        // Only the first ticket is read.
        Ticket ticket = (Ticket) CollectionsKt.first(list);
        int unreadMessageCount = ticket.getChannel().getUnreadMessageCount();
        String issuedAt = ticket.getIssuedAt();
        // A missing issuedAt becomes "" so the api always receives a non-null string.
        if (issuedAt == null) {
            issuedAt = "";
        }
        // The channel URL is stored before the api runs, so the api's code can already read it.
        this.resultHolder.sendBirdPreferences.sendBirdChannelUrl(ticket.getChannel().getUrl());
        ((Function2) getUpcomingSessionUseCase.api).invoke(issuedAt, unreadMessageCount);
    }
}
