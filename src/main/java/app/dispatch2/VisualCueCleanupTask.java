/*
 * Runs one of three actions chosen by type, with first and second read differently in each case: 0
 * and 1 build log texts, while any other type hides a bottom sheet, then runs a callback and
 * returns Unit.
 */
package app.dispatch2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import pt.pelranor.algorithmsvision.exercise.machine.VisualCueContentManager;

import sheet.BottomSheetState;

public final class VisualCueCleanupTask implements Function0 {
    public final int type;
    public final Object first;
    public final Object second;

    public VisualCueCleanupTask(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int type = this.type;
        Object second = this.second;
        Object first = this.first;
        switch (type) {
            case 0:
                // Case 0 expects first to be a String id and second a VisualCueInfo; any other
                // runtime types fail with ClassCastException.
                String visualCueId = (String) first;
                VisualCueContentManager.VisualCueInfo visualCueInfo = (VisualCueContentManager.VisualCueInfo) second;
                StringBuilder sb = new StringBuilder("Not stopping IP visual cue with ID: ");
                sb.append(visualCueId);
                sb.append(" as a pending engine with taskCode ");
                sb.append(visualCueInfo.taskCode);
                sb.append(" was found in the pending map.");
                return sb.toString();
            case 1:
                // In case 1 both objects are tags, with the new one first.
                String newTag = (String) first;
                String previousTag = (String) second;
                return "New stream (tag=" + newTag + ") started before previous (tag=" + previousTag
                        + ") ended \u2014 ending previous";
            // The sheet is hidden before the callback runs, so if second is not a Function0, the
            // cast fails only after the sheet is already hidden.
            default:
                ((BottomSheetState) first).setVisible(false);
                ((Function0) second).invoke();
                return Unit.INSTANCE;
        }
    }
}
