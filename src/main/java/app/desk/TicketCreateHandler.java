/*
 * Handles the result of creating a desk ticket. On failure it ends the condition through
 * ConditionStateCallback. On success it writes three custom fields (ongoing program, eligible
 * programs, birth date) to the new ticket and passes the rest of the flow to a
 * CustomFieldsHandler.
 */
package app.desk;

import enrollment.callback.ConditionStateCallback;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import com.sendbird.android.exception.SendbirdException;
import com.sendbird.desk.android.Ticket;

public final class TicketCreateHandler implements Ticket.CreateHandler {
    public final String birthDate;
    public final TorbeToManager channelHolder;
    public final String eligiblePrograms;
    public final String ongoingProgram;
    public final ConditionStateCallback viewModel;

    public TicketCreateHandler(ConditionStateCallback viewModel, TorbeToManager channelHolder, String ongoingProgram, String eligiblePrograms, String birthDate) {
        this.viewModel = viewModel;
        this.channelHolder = channelHolder;
        this.ongoingProgram = ongoingProgram;
        this.eligiblePrograms = eligiblePrograms;
        this.birthDate = birthDate;
    }

    @Override
    public final void onResult(Ticket ticket, SendbirdException sendbirdException) {
        ConditionStateCallback viewModel = this.viewModel;
        if (sendbirdException != null) {
            viewModel.onConditionFinished();
            return;
        }
        // The field values are passed as given, including null strings. The CustomFieldsHandler
        // receives this same ticket so it can read its channel URL once the fields are set.
        ticket.setCustomFields(MapsKt.mapOf(new Pair<>("ongoing-program", this.ongoingProgram), new Pair<>("eligible-programs", this.eligiblePrograms), new Pair<>("birth-date", this.birthDate)), new CustomFieldsHandler(viewModel, ticket, this.channelHolder));
    }
}
