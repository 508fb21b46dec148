/*
 * Provides a zero-argument callback that passes its fixed entry and trace identifiers to
 * ResetPasswordViewModel.onCloseClicked on each invoke and returns Unit.
 */
package resetpassword;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunner implements Function0 {
    public final ResetPasswordViewModel viewModel;
    public final String entryId;
    public final String traceId;

    public ActionRunner(ResetPasswordViewModel viewModel, String entryId, String traceId) {
        this.viewModel = viewModel;
        this.entryId = entryId;
        this.traceId = traceId;
    }

    @Override
    public final Object invoke() {
        String entryId = this.entryId;
        String traceId = this.traceId;
        viewModel.onCloseClicked(entryId, traceId);
        return Unit.INSTANCE;
    }
}
