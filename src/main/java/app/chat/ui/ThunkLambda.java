/*
 * Runs one of three deferred actions chosen by classId, with enabled and shift read as different
 * types per branch. Branch 0 pushes a state's current value into a callback. Branch 1 resets the
 * home view model's first-launch flag and publishes the referral condition. The default branch
 * compiles an SQL string on the connection's database and returns the wrapped statement. Only the
 * default branch returns something other than Unit.
 */
package app.chat.ui;

import androidx.compose.runtime.MutableState;
import app.home.viewmodel.HomeViewModel;
import dashboard.home.datafactory.HomeDataUiState;
import database.CompiledStatement;
import database.DatabaseConnection;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import referral2.ReferralInformation;

public final class ThunkLambda implements Function0 {
    public final int classId;
    public final Object enabled;
    public final Object shift;

    public ThunkLambda(int classId, Object enabled, Object shift) {
        this.classId = classId;
        this.enabled = enabled;
        this.shift = shift;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0: {
                ((Function1) this.enabled).invoke(((MutableState) this.shift).getValue());
                return Unit.INSTANCE;
            }
            case 1: {
                final HomeViewModel viewModel = (HomeViewModel) this.enabled;
                final HomeDataUiState state = (HomeDataUiState) this.shift;
                // The first-launch flag is reset before the referral condition is published.
                viewModel.setFirstLaunchDone(false);
                final ReferralInformation referralInformation = state.referralInformation;
                String condition;
                if (referralInformation != null) {
                    condition = referralInformation.condition;
                } else {
                    condition = null;
                }
                // A missing referral or a null condition both publish the empty string, so update
                // never receives null.
                final String item = condition == null ? "" : condition;
                viewModel.referralCondition.update(item);
                return Unit.INSTANCE;
            }
            default: {
                final DatabaseConnection connection = (DatabaseConnection) this.enabled;
                final String sql = (String) this.shift;
                // Exceptions from compileStatement are not caught here and propagate to whoever
                // invokes the thunk.
                return new CompiledStatement(connection.getDatabase().compileStatement(sql));
            }
        }
    }
}
