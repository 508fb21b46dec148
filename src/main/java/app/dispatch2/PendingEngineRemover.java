/*
 * After the manager's pendingRemovalDelay, drops the visualCueId entry from pendingVisualCues if
 * its state is finished, returning Unit.
 */
package app.dispatch2;

import kotlin.Unit;
import java.util.Map;

import kotlin.jvm.functions.Function0;

import pt.pelranor.algorithmsvision.exercise.machine.VisualCueContentManager;
import pt.pelranor.algorithmsvision.threading.KmpThread;

public final class PendingEngineRemover implements Function0 {
    public final VisualCueContentManager manager;
    public final Map pendingVisualCues;
    public final String visualCueId;

    public PendingEngineRemover(VisualCueContentManager manager, Map pendingVisualCues, String visualCueId) {
        this.manager = manager;
        this.pendingVisualCues = pendingVisualCues;
        this.visualCueId = visualCueId;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Blocks the calling thread for the whole delay before the map is checked.
        KmpThread.Companion.sleep(this.manager.pendingRemovalDelay);
        Map map = this.pendingVisualCues;
        String id = this.visualCueId;
        VisualCueContentManager.VisualCueInfo visualCueInfo = (VisualCueContentManager.VisualCueInfo) map.get(id);
        // A missing entry or one not yet finished stays untouched; only the state read after the
        // wait decides removal.
        if (visualCueInfo != null && visualCueInfo.state.isFinished()) {
            map.remove(id);
        }
        return Unit.INSTANCE;
    }
}
