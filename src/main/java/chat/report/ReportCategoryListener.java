/*
 * Listener holding two captured objects whose roles depend on which callback fires. An item click
 * passes a ChannelFragment and a message to a static fragment helper. A response passes a
 * repository and its result handler to a static repository helper. Both fields are cast on each
 * call, so an instance built for one callback throws ClassCastException if the other fires.
 */
package chat.report;

import android.view.View;

import com.sendbird.android.auth.internal.utils.Response;
import com.sendbird.android.auth.network.client.ResponseHandler;
import com.sendbird.android.handler.ReportCategoryInfoListHandler;
import com.sendbird.android.internal.report.ReportCategoryInfoRepository;
import com.sendbird.android.message.BaseMessage;
import com.sendbird.uikit.fragments.ChannelFragment;
import com.sendbird.uikit.interfaces.OnItemClickListener;
import com.sendbird.uikit.model.DialogListItem;

/**
 * Forwards item clicks and responses to static handlers, passing along the two captured objects.
 */
public final class ReportCategoryListener implements ResponseHandler, OnItemClickListener {
    public final Object target;
    public final Object data;

    public ReportCategoryListener(Object target, Object data) {
        this.target = target;
        this.data = data;
    }

    @Override
    public void onItemClick(View view, int position, Object o) {
        // The message comes from data, while view, position and the DialogListItem come from the
        // list click.
        ChannelFragment.e0((ChannelFragment) this.target, (BaseMessage) this.data, view, position, (DialogListItem) o);
    }

    @Override
    public void onResult(Response response) {
        // The repository and list handler captured at construction receive the response unchanged.
        ReportCategoryInfoRepository.a((ReportCategoryInfoRepository) this.target, (ReportCategoryInfoListHandler) this.data, response);
    }
}
