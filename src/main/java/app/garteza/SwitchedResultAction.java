/*
 * Zero-argument callback that evaluates one of nine bodies, chosen by caseId, against a single
 * receiver. Some bodies return a computed value: the mean of a data window, a list's first visible
 * index, a drag progress fraction or an integer from a toggle-controlled counter. Others update
 * state and return Unit. The receiver is cast per case, so the constructor's caseId must match its
 * type.
 */
package app.garteza;

import com.talratix.guarda.bloom.practice.ui.model.PracticeStep;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KFunction;

import composestate.ComposeState;
import app.data.window.DataWindow;
import dates.DateFormats;
import drag.DragState;
import duration.DurationHolder;
import duration.DurationSource;
import dashboard.home.datafactory.BloomHomeData;
import dashboard.home.datafactory.HomeDataUiState;
import app.home.viewmodel.HomeViewModel;
import lazylist.LazyListState;
import practice.ui.PracticeViewModel;
import settings.AppPreferences;

public final class SwitchedResultAction implements Function0 {

    // Selects which body invoke() runs.
    public final int caseId;

    public final Object receiver;

    public SwitchedResultAction(Object obj, int caseId) {
        this.caseId = caseId;
        this.receiver = obj;
    }

    @Override
    public final Object invoke() {
        int globalStepIndexStarResId;
        switch (this.caseId) {
            case 0:
                ((Function1) ((KFunction) this.receiver)).invoke(AnalyzeWindowContinuation.InstanceHolder.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                DataWindow dataWindow = (DataWindow) this.receiver;
                double mean;
                // An empty window yields 0.0 instead of averaging an empty list. Otherwise each
                // number is widened to double and averaged; for example, values 1, 2 and 6 give
                // 3.0.
                if (dataWindow.values.isEmpty()) {
                    mean = 0.0;
                } else {
                    Iterable values = dataWindow.values;
                    ArrayList<Double> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(values, 10));
                    for (Number number : (Iterable<Number>) values) {
                        list.add(Double.valueOf(number.doubleValue()));
                    }
                    mean = CollectionsKt.averageOfDouble(list);
                }
                return mean;
            case 2:
                HomeViewModel homeViewModel = (HomeViewModel) this.receiver;
                AppPreferences preferences = homeViewModel.preferences;
                // The current time is formatted with milliseconds and zone and stored in
                // preferences. Only after that is syncState cleared.
                String timestamp = DateFormats.formatNow("yyyy-MM-dd HH:mm:ss:SSS ZZZZ");
                preferences.timestamp.setValue(AppPreferences.delegatedProperties[61], timestamp);
                homeViewModel.syncState.set(false);
                return Unit.INSTANCE;
            case 3:
                return ((LazyListState) this.receiver).firstVisibleItemIndex();
            case 4:
                ((BloomHomeData) this.receiver).mutableUiState().setValue(HomeDataUiState.copy((HomeDataUiState) ((BloomHomeData) this.receiver).uiState.getValue(), null, null, null, null, null, null, false, null, false, false, false, null, false, false, false, null, null, null, null, false, null, null, null, 0, null, null, null, null, null, null, null, null, false, false, null, null, null, false, false, null, null, null, null, false, false, null, false, null, false, false, null, null, null, null, null, false, null, false, false, null, null, null, null, null, null, null, null, null, false, null, null, false, false, null, null, false, false, null, null, false, false, false, null, -5, -1, 524287));
                return Unit.INSTANCE;
            case 5:
                DurationHolder durationHolder = (DurationHolder) this.receiver;
                DurationSource source = durationHolder.source;
                // With no source the duration resets to 0. Otherwise it copies the source's
                // current duration state as a long.
                durationHolder.duration = source != null ? ((Number) source.durationState.getValue()).longValue() : 0L;
                return Unit.INSTANCE;
            case 6:
                DragState dragState = (DragState) this.receiver;
                // Progress is the offset's position between the fromValue and toValue anchors.
                // Example: with from at 100 and to at 300, offset 150 gives (150 - 100) / 200 =
                // 0.25.
                float start = dragState.anchors().positionOf(dragState.fromValue.getValue());
                float distance = dragState.anchors().positionOf(dragState.toValue.getValue()) - start;
                float abs = Math.abs(distance);
                float progress;
                // A distance that is NaN or at most 1e-6 means the two anchors coincide. Progress
                // is then reported as 1.0 instead of dividing by nearly zero.
                if (!Float.isNaN(abs) && abs > 1e-06F) {
                    // The snapping bounds below also clamp overshoot. Offset 400 in the example
                    // above gives 1.5, returned as 1.0, and any negative fraction becomes 0.0;
                    // only a NaN offset gets through unchanged.
                    progress = (dragState.offset() - start) / distance;
                    // Snap values within the tolerance to the ends of the range.
                    if (progress < 1e-06F) {
                        progress = 0.0F;
                    } else if (progress > 0.999999F) {
                        progress = 1.0F;
                    }
                } else {
                    progress = 1.0F;
                }
                return progress;
            case 7:
                ((PracticeViewModel) this.receiver).showStep(PracticeStep.CONTRACT_AND_EXHALE, true);
                return Unit.INSTANCE;
            default:
                ComposeState composeState = (ComposeState) this.receiver;
                // When the toggle is on, the counter's current value is returned; otherwise
                // fallbackValue() is returned. Either way the result is boxed as an Integer.
                if (composeState.toggle.isOn()) {
                    globalStepIndexStarResId = composeState.counter.current();
                } else {
                    globalStepIndexStarResId = composeState.fallbackValue();
                }
                return Integer.valueOf(globalStepIndexStarResId);
        }
    }
}
