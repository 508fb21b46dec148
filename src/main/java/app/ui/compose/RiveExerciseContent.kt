/*
 * Composable content run for a Rive view model instance. It first builds an effect that binds
 * seven session strings to the instance and passes it to X_2 together with its keys. It then
 * builds five more effects, covering the loaded flag, the endExercise and isPaused flows,
 * auto-start and mute. Each effect object is cached in the composer's remembered slots and rebuilt
 * only when one of its inputs changed or nothing was stored yet. The slot reads must happen in the
 * same order on every composition, because rememberedValue returns whatever was stored at the same
 * position the previous time.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.compose

import N3.b_2
import S0.X_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.rive.ViewModelInstance

/**
 * Content of the Rive exercise view model instance: binds the session strings and starts the
 * effects driven by the `endExercise` and `isPaused` flows and by the auto-start and mute flags.
 */
class RiveExerciseContent(
    val sessionId: String,
    val sessionTitle: String,
    val sessionSubtitle: String,
    val sessionStatus: String,
    val sessionLabel: String,
    val sessionDetail: String,
    val sessionFooter: String,
    val onExerciseLoaded: Function0<*>,
    val onEndExercise: Function0<*>,
    val showControls: Boolean,
    val onPauseToggle: Function0<*>,
    val onResumeClick: Function0<*>,
    val autoStart: Boolean,
    val isMuted: Boolean,
) : Function3<Any?, Any?, Any?, Any> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val instance = p1 as ViewModelInstance
        val composer = p2 as Composer
        val changed = p3 as Int
        // The bits under mask 6 hold the instance's change state. When the caller left them at 0,
        // the composer is asked directly and 4 (changed) or 2 (same) is merged in; bit 8 selects
        // changedInstance instead of changed. For example, changed = 0 with an unchanged instance
        // gives flags = 2.
        val flags = if ((changed and 6) == 0) {
            changed or (if (if ((changed and 8) == 0) composer.changed(instance) else composer.changedInstance(instance)) 4 else 2)
        } else {
            changed
        }
        // Skipping is only allowed when flags & 0x13 equals 18, meaning bits 16 and 2 are set and
        // bit 1 is clear. For example, flags = 2 gives 2, so the body runs, while flags = 18
        // passes false to shouldExecute.
        if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
            val keys = arrayOf<Any?>(
                instance,
                sessionId,
                sessionTitle,
                sessionSubtitle,
                sessionStatus,
                sessionLabel,
                sessionDetail,
                sessionFooter,
            )
            // instanceFlags == 4 means the instance is known to have changed. The same test,
            // extended with changedInstance when bit 8 is set, is repeated for every effect that
            // takes the instance.
            val instanceFlags = flags and 0xe
            // The operator `or` is used instead of `||` so that every composer.changed call runs.
            // Each call compares against its own slot and stores into it, so skipping one would
            // shift the slots read after it.
            val bindInvalid = (instanceFlags == 4 || ((flags and 8) != 0 && composer.changedInstance(instance))) or
                composer.changed(sessionId) or composer.changed(sessionTitle) or composer.changed(sessionSubtitle) or
                composer.changed(sessionStatus) or composer.changed(sessionLabel) or composer.changed(sessionDetail) or
                composer.changed(sessionFooter)
            var bindEffect = composer.rememberedValue()
            val empty = Composer.Empty
            // Composer.Empty is what an unused slot returns on first composition, so the effect is
            // built then and again whenever a key changed.
            if (bindInvalid || bindEffect === empty) {
                bindEffect = BindSessionStringsEffect(
                    instance,
                    sessionId,
                    sessionTitle,
                    sessionSubtitle,
                    sessionStatus,
                    sessionLabel,
                    sessionDetail,
                    sessionFooter,
                    null,
                )
                composer.updateRememberedValue(bindEffect)
            }
            // The keys are instance and the seven session strings.
            X_2.g(keys, bindEffect as Function2<Any?, Any?, Any?>, composer)

            val endExerciseFlow = instance.getBooleanFlow("endExercise")
            // initial also seeds loadedState below, so both the endExercise reading and the loaded
            // flag start as false.
            val initial = false
            val endExercise = b_2.a(endExerciseFlow, initial, composer)
            // isPaused reads as true until its flow emits, so the content starts out paused.
            val isPaused = b_2.a(instance.getBooleanFlow("isPaused"), true, composer)
            // loadedState is created once for this slot and never replaced. It keeps its value
            // across recompositions, and each rebuilt ExerciseLoadedEffect receives the same state
            // object.
            var loadedStateValue = composer.rememberedValue()
            if (loadedStateValue === empty) {
                loadedStateValue = mutableStateOf(initial)
                composer.updateRememberedValue(loadedStateValue)
            }
            val loadedState = loadedStateValue as MutableState<Boolean>

            val loadedInvalid = (instanceFlags == 4 || ((flags and 8) != 0 && composer.changedInstance(instance))) or
                composer.changed(onExerciseLoaded)
            var loadedEffect = composer.rememberedValue()
            if (loadedInvalid || loadedEffect === empty) {
                loadedEffect = ExerciseLoadedEffect(instance, loadedState, onExerciseLoaded, null)
                composer.updateRememberedValue(loadedEffect)
            }
            // Passes the constant Unit, unlike the later calls, which pass the current flow or
            // flag value.
            X_2.d(composer, loadedEffect as Function2<Any?, Any?, Any?>, Unit)

            // The current value is passed to X_2 below, while the effect itself holds the state
            // object.
            val endExerciseValue = endExercise.value
            val endInvalid = composer.changed(endExercise) or composer.changed(onEndExercise)
            var endEffect = composer.rememberedValue()
            if (endInvalid || endEffect === empty) {
                endEffect = EndExerciseEffect(endExercise, onEndExercise, null)
                composer.updateRememberedValue(endEffect)
            }
            X_2.d(composer, endEffect as Function2<Any?, Any?, Any?>, endExerciseValue)

            val isPausedValue = isPaused.value
            // composer.changed(isPaused) compares the State object, not its value. A new isPaused
            // value alone therefore does not rebuild the effect, but it does change the value
            // passed below.
            val pauseInvalid = composer.changed(isPaused) or composer.changed(showControls) or
                composer.changed(onPauseToggle) or composer.changed(onResumeClick)
            var pauseEffect = composer.rememberedValue()
            if (pauseInvalid || pauseEffect === empty) {
                pauseEffect = PauseToggleEffect(isPaused, showControls, onPauseToggle, onResumeClick, null)
                composer.updateRememberedValue(pauseEffect)
            }
            X_2.d(composer, pauseEffect as Function2<Any?, Any?, Any?>, isPausedValue)

            val autoStartKey: Boolean = autoStart
            // isMuted is handed to AutoStartEffect but is not among these checks, so a change in
            // isMuted alone keeps the earlier AutoStartEffect.
            val autoStartInvalid = composer.changed(autoStart) or composer.changed(isPaused) or
                (instanceFlags == 4 || ((flags and 8) != 0 && composer.changedInstance(instance)))
            var autoStartEffect = composer.rememberedValue()
            if (autoStartInvalid || autoStartEffect === empty) {
                val effect = AutoStartEffect(autoStart, isPaused, instance, isMuted, null)
                composer.updateRememberedValue(effect)
                autoStartEffect = effect
            }
            X_2.d(composer, autoStartEffect as Function2<Any?, Any?, Any?>, autoStartKey)

            val mutedKey: Boolean = isMuted
            // The mute effect has the most inputs: isMuted, showControls, the isPaused state, the
            // instance and onPauseToggle. isMuted is also the value passed with it.
            val mutedInvalid = composer.changed(isMuted) or composer.changed(showControls) or composer.changed(isPaused) or
                (instanceFlags == 4 || ((flags and 8) != 0 && composer.changedInstance(instance))) or
                composer.changed(onPauseToggle)
            var mutedEffect = composer.rememberedValue()
            if (mutedInvalid || mutedEffect === empty) {
                val effect = MuteEffect(isMuted, showControls, isPaused, instance, onPauseToggle, null)
                composer.updateRememberedValue(effect)
                mutedEffect = effect
            }
            X_2.d(composer, mutedEffect as Function2<Any?, Any?, Any?>, mutedKey)
        } else {
            // When skipped, no slots are read and every remembered effect stays as it was.
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
