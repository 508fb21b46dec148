package app.video

/**
 * The heart-rate bar of a media session: whether the wearable's heart rate is shown as active. Written where the
 * tree names it and holds none (MediaSessionUiState, VideoScreenLambda); its readings' pieces stand nowhere.
 */
class HeartRateBarState(val isActive: Boolean = false)
