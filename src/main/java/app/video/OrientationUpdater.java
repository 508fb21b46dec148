/*
 * Acts as an update function on MediaSessionUiState. Given a state, it returns a copy whose
 * heart-rate bar state is either a copy of the existing one or a new one built from the stored
 * width and height.
 */
package app.video;

import app.loki.ui2.BooleanUtils;

import function.k_2;

public final class OrientationUpdater implements k_2 {
    public final MediaSessionViewModel viewModel;
    public final int width;
    public final int height;

    public OrientationUpdater(MediaSessionViewModel viewModel, int width, int height) {
        this.viewModel = viewModel;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object map) {
        MediaSessionUiState mapper = (MediaSessionUiState) map;
        // The decision reads viewModel.state, not the incoming value. When there is no bar state
        // there, bool is null and is passed to BooleanUtils.m as null.
        HeartRateBarState existing = ((MediaSessionUiState) viewModel.state.getValue()).heartRateBarState;
        Boolean bool = existing != null ? Boolean.valueOf(existing.isPlayerPaused) : null;
        if (BooleanUtils.m(bool)) {
            HeartRateBarState old = mapper.heartRateBarState;
            HeartRateBarState copied = old != null ? HeartRateBarState.copy(old, false, 83) : null;
            return MediaSessionUiState.copy(mapper, null, null, null, null, false, 0L, 0L,
                    copied, 0, false, 895);
        }
        int w = width;
        int h = height;
        // For 1080 by 1920, 1920 * 0.6 truncates to 1152, so the flag is false; for 1200 by 1920
        // it is true. The last value uses float division, so 1080 / 60 gives 18.0.
        boolean isPortrait = w >= (int) (h * 0.6f);
        HeartRateBarState hr = new HeartRateBarState(w, h, isPortrait, true, false, false, (float) w / 60L);
        return MediaSessionUiState.copy(mapper, null, null, null, null, false, 0L, 0L,
                hr, 0, false, 895);
    }
}
