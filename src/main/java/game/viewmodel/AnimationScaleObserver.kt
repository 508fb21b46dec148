package game.viewmodel

import android.content.ContentResolver
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Observes the system "Animator duration scale" setting and exposes whether animations
 * are disabled.
 */
class AnimationScaleObserver(private val resolver: ContentResolver) {

    /** Fired with `(previous, new)` whenever the observed setting changes. */
    var onChange: (wasDisabled: Boolean, isDisabled: Boolean) -> Unit = { _, _ -> }

    /**
     * The first value is read at construction, before any change is observed.
     */
    private val _state = MutableStateFlow(isAnimationDisabled())
    val state: StateFlow<Boolean> = _state.asStateFlow()

    /**
     * Change callbacks are posted to the main looper.
     */
    val observer = object : ContentObserver(Handler(Looper.getMainLooper())) {
        override fun onChange(selfChange: Boolean, uri: Uri?) {
            super.onChange(selfChange, uri)
            val disabled = isAnimationDisabled()
            // onChange must run before the state is updated so that it gets the old value as
            // wasDisabled. It fires even when the value is unchanged.
            this@AnimationScaleObserver.onChange(_state.value, disabled)
            _state.value = disabled
        }
    }

    /**
     * True when the "Animator duration scale" is 0; a failed read counts as the default scale of 1.
     */
    private fun isAnimationDisabled(): Boolean {
        // Any exception from the read counts as scale 1, which means animations stay on.
        val animatorScale = runCatching {
            Settings.Global.getFloat(resolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f)
        }.getOrDefault(1f)
        // Only exactly 0 counts as disabled. For example, 0.5 leaves animations on.
        return animatorScale == 0f
    }

}
