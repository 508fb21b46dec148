package app.desk;

import com.sendbird.android.exception.SendbirdException;
import com.sendbird.desk.android.SendBirdDesk;

import enrollment.callback.ConditionCallback;

/**
 * Reports the desk's authentication result to the ConditionCallback it was made for.
 */
public final class DeskAuthenticateHandler implements SendBirdDesk.AuthenticateHandler {

    public final Object target;

    public DeskAuthenticateHandler(Object target) {
        this.target = target;
    }

    @Override
    public void onResult(SendbirdException sendbirdException) {
        ConditionCallback callback = (ConditionCallback) target;
        // A failed authentication reaches the callback as onDismiss, a successful one as
        // onConfirm.
        if (sendbirdException != null) {
            callback.onDismiss();
        } else {
            callback.onConfirm();
        }
    }
}
