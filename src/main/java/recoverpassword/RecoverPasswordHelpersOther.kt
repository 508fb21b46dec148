/*
 * Holds four independent helpers: a confirmation dialog, a navigation host, a byte-to-integer
 * reader and a mapper from a pod session log to an entity row. They share no state and need no
 * particular call order. The two composables draw from their arguments and composition locals,
 * while the two plain functions compute their results from their arguments alone.
 */
package recoverpassword

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.navigation18.ActivityNavigationObserver
import app.navigation9.WelsaRoRoute
import i5.J_2
import io.runtime.velmerix.util.Endian
import modal.ModalComponentState
import navigation.AnimatedNavHost
import podsession.db.PodSessionEntity
import podsession.log.PodSessionLog
import strings.LocalStringsV2

// Helpers of other jobs that stood in RecoverPasswordHelpers.kt (moved here unchanged): nothing
// built calls them, and LocalStringsV2, Endian, PodSessionLog, PodSessionEntity and the session
// preview's screen stand nowhere in the tree.

@Suppress("ComplexMethod")
@Composable
fun ConfirmationDialog(
    modalComponentState: ModalComponentState,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    title: String = LocalStringsV2.current.changePlanDialogsColumnTitle,
    message: String = LocalStringsV2.current.changePlanDialogsColumnDescription,
    confirmLabel: String = LocalStringsV2.current.changePlanDialogsPrimaryButton,
    cancelLabel: String = LocalStringsV2.current.changePlanDialogsTextButton,
) {
    // The whole dialog is composed only while the modal state's value is true, and it animates in
    // and out as that value flips.
    AnimatedVisibility(visible = modalComponentState.state.value) {
        Column(
            modifier = Modifier
                .padding(horizontal = 32.dp, vertical = 24.dp)
                .fillMaxWidth(1f)
        ) {
            Text(text = title)

            Spacer(modifier = Modifier.height(24.dp))

            Text(text = message)

            Spacer(modifier = Modifier.height(40.dp))

            // The confirm button fills the width, and the cancel action below it is a plain text
            // button, so the confirm action is the prominent choice.
            Button(
                onClick = onConfirm,
                modifier = Modifier.fillMaxWidth(1f)
            ) {
                Text(text = confirmLabel)
            }

            Spacer(modifier = Modifier.height(24.dp))

            TextButton(onClick = onDismiss) {
                Text(text = cancelLabel)
            }
        }
    }
}

/**
 * Hosts the navigation graph of the route and hands each action it raises to the activity's
 * navigation observer, along with the current context.
 */
@Composable
fun recoverPasswordNavHostSecondary(navController: J_2, navigationObserver: ActivityNavigationObserver,) {
    val context = LocalContext.current

    // The callback is remembered with the context and observer as keys, so recomposition keeps the
    // same lambda until one of them changes.
    AnimatedNavHost(
        route = WelsaRoRoute(),
        onActionTriggered = remember(context, navigationObserver) {
            { action -> navigationObserver.onNavigationAction(context, action) }
        },
        navController = navController,
    )

}

// Reads `length` bytes starting at `offset` as an unsigned integer; a null endian is read as big endian.
fun bytesToUnsignedInt(data: ByteArray, offset: Int, endian: Endian?, length: Int): Int {
    // A length of 0 passes this check and returns 0 because the loop never runs.
    if (length < 0 || length > 4) {
        throw IllegalArgumentException("Length must be between 0 and 4 inclusive (length=$length).")
    }
    var result = 0
    for (index in 0 until length) {
        // A null endian or BIG places the first byte highest, and any other endian places it
        // lowest. For example, bytes 0x01 0x02 read big-endian give 0x0102 = 258, and read the
        // other way give 0x0201 = 513.
        val shift = if (endian != null && endian != Endian.BIG) index * 8 else (length - 1 - index) * 8
        // Masking with 0xff turns a negative byte such as -1 into 255 before shifting, so each
        // byte adds its unsigned value.
        result += (data[index + offset].toInt() and 0xff) shl shift
    }
    return result
}

fun toPodSessionEntity(log: PodSessionLog): PodSessionEntity {
    val header = log.header
    val stats = log.stats
    val exercise = log.exercise
    val measurements = log.measurements
    val feedback = log.feedback
    val completion = log.completion
    val calibration = log.calibration
    val pressureStates = log.pressureStates
    val positionStates = log.positionStates
    // When an exercise is present this is 0, otherwise null, and it fills five consecutive entity
    // fields.
    val exerciseCounter = if (exercise != null) 0 else null
    // The arguments are positional, so their order must match the entity's constructor. Missing
    // stats give -1 or -1.0 for counts, duration and pressures, and an empty event list. The name
    // falls back to the log's exercise name, baseline and peak prefer the calibration, and the
    // state names prefer the pressure states over the position states.
    return PodSessionEntity(
        header.sessionId,
        header.memberId,
        header.deviceId,
        header.firmwareVersion,
        header.appVersion,
        header.type.name,
        stats?.repetitions ?: -1,
        stats?.targetRepetitions ?: -1,
        stats?.duration ?: -1,
        stats?.exerciseCount,
        stats?.averagePressure ?: -1.0,
        stats?.maxPressure ?: -1.0,
        stats?.averageHold,
        stats?.maxHold,
        stats?.level ?: exercise?.level,
        stats?.series,
        stats?.score,
        stats?.pauses,
        stats?.events ?: emptyList(),
        exerciseCounter,
        exerciseCounter,
        exerciseCounter,
        exerciseCounter,
        exerciseCounter,
        exercise?.id,
        exercise?.code,
        if (exercise != null) exercise.name else log.exerciseName,
        if (exercise != null) true else null,
        measurements?.contractions,
        measurements?.averageAmplitude,
        measurements?.maxAmplitude,
        measurements?.relaxations,
        measurements?.holds,
        feedback?.difficulty,
        feedback?.discomfort,
        null,
        feedback?.comment,
        feedback?.completed ?: completion?.completed,
        completion?.skipped,
        log.isSynced,
        log.attempt,
        log.notes,
        if (calibration != null) calibration.baseline else stats?.baseline,
        if (calibration != null) calibration.peak else stats?.peak,
        log.timezone,
        log.painLevel,
        log.fatigueLevel,
        log.tags,
        pressureStates?.initialState?.name ?: positionStates?.initialState?.name,
        pressureStates?.finalState?.name ?: positionStates?.finalState?.name,
        log.source,
    )
}
