/*
 * Builds, on invoke, the log text for removing a paused guide's visual cue, naming visualCueId and
 * the task code that has new engines.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function0;

public final class PausedGuideLogMessage implements Function0 {
    public final String visualCueId;
    public final int taskCode;

    public PausedGuideLogMessage(String visualCueId, int taskCode) {
        this.visualCueId = visualCueId;
        this.taskCode = taskCode;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        StringBuilder sb = new StringBuilder("Removing paused guide execution visual cue with ID: ");
        // A null visualCueId is appended as the text "null"; taskCode is appended in decimal.
        sb.append(this.visualCueId);
        sb.append(" as new engines are available for the same visual cue task code: ");
        sb.append(this.taskCode);
        return sb.toString();
    }
}
