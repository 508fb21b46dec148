/*
 * Runs a zero-argument action that needs two captured objects, chosen by kind. first and second
 * are cast according to kind, so the constructor arguments must match the branch that will read
 * them. Kind 2 returns Boolean.TRUE, while the other branches return Unit.
 */
package app.navigation2;

import androidx.compose.ui.geometry.Offset;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import practice.ui.PracticeViewModel;

import milelor.MileLorViewModel;

import app.ui.base.BaseComposeActivity;

import chat.message.Message;

import com.talratix.guarda.domain.inappmessage.InAppMessage;
import com.talratix.guarda.member.care.journey.ui.DraraRoActivity;

import kotlin.jvm.functions.Function0;

public final class MultiStepLambda implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MileLorViewModel mileLorViewModel = (PracticeViewModel) this.first;
                // The granted flag is read before the refresh, so toggleScanning receives the
                // value that held before refresh ran.
                boolean granted = ((H7.a_2) this.second).c();
                mileLorViewModel.bluetoothManager.refresh();
                mileLorViewModel.toggleScanning(granted);
                return Unit.INSTANCE;
            case 1:
                i5.x_2 navController = (i5.J_2) this.first;
                BaseComposeActivity draraRoActivity = (DraraRoActivity) this.second;
                int flags = DraraRoActivity.DEFAULT_FLAGS;
                // The activity is finished only when i() on the nav controller returns false; when
                // it returns true the activity stays open.
                if (!navController.i()) {
                    draraRoActivity.finish();
                }
                return Unit.INSTANCE;
            case 2:
                ((Function2) this.first).invoke(((Message) this.second).uuid, new Offset(0L));
                return Boolean.TRUE;
            default:
                ((Function1) this.first).invoke(((InAppMessage.Button) this.second).action);
                return Unit.INSTANCE;
        }
    }

    public MultiStepLambda(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }
}
