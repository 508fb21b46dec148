/*
 * Performs one of nine actions on a single stored target whose type depends on the kind given at
 * construction. Each action returns either a computed value, or Unit after a side effect. Kinds
 * above 7, and negative ones, all end in the default branch, which reads a continuation's result.
 */
package app.serialization;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.SavedStateHandle;
import app.booking.slot.AvailableSlot;
import app.menunode.ContextMenuNode;
import app.menunode.ContextMenuNodes;
import app.network.request.ApiCallContinuation;
import contextmenu.TextContextMenuData;
import com.talratix.guarda.storage.database.Database_Impl;
import kotlin.jvm.functions.Function0;
import modal.ModalComponentState;
import navgraph.SettingsStore;
import navigation3.SavedStateExtKt;
import pt.pelranor.algorithmsvision.exercise.constraints.TimeBasedComplianceIntervalControlTask;
import reflection.KClassKey;
import kotlin.Unit;

import java.util.List;

public final class MultiActionRunner implements Function0 {
    public final int kind;
    public final Object target;

    public MultiActionRunner(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ((KClassKey) ((List) this.target).get(0)).getKClass();
            case 1:
                ContextMenuNode node = (ContextMenuNode) this.target;
                return node.isAttached() ? ContextMenuNodes.collectData(node) : TextContextMenuData.EMPTY;
            case 2:
                ((TimeBasedComplianceIntervalControlTask) this.target).getClass();
                return "Adjusted range for constraint due to non compliant time: null";
            case 3:
                return Database_Impl.getBandNotificationDao((Database_Impl) this.target);
            case 4:
                String key = ((SettingsStore) this.target).key;
                // A null key gives false without consulting the pattern; otherwise keyPattern
                // decides the result.
                return key != null && SettingsStore.keyPattern.matches(key);
            case 5:
                MutableState mutableState2 = (MutableState) this.target;
                // Flips the stored Boolean, so true becomes false and false becomes true; a null
                // value would fail at unboxing.
                mutableState2.setValue(Boolean.valueOf(!((Boolean) mutableState2.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 6:
                // Reads the argument saved under "selectedSlot" as an AvailableSlot.
                return (AvailableSlot) SavedStateExtKt.getTypedArgument((SavedStateHandle) this.target, "selectedSlot", AvailableSlot.class);
            case 7:
                ((ModalComponentState) this.target).updateVisibility(false);
                return Unit.INSTANCE;
            default:
                return ApiCallContinuation.getResult((ApiCallContinuation) this.target);
        }
    }
}
