/*
 * Holds helpers for the band and workout screens: Compose hosts that start each workout graph at
 * its route, a confirm dialog tied to a modal state, DbStatement column lookup, Bluetooth receiver
 * registration, band authentication, colour formatting and an authenticator that never
 * authenticates. getColumnIndexSafe and getColumnIndexOrThrow both go through findColumnIndex,
 * which tries the plain name and then the backticked name via indexOfColumn. Receiver registration
 * checks bluetoothReceiverRegistered first, so repeated calls register only once.
 */
package app.mband.sdk

import android.bluetooth.BluetoothAdapter
import android.content.IntentFilter
import android.graphics.Color
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import app.receiver.registerReceiverCompat
import app.ui.dialog.ConfirmDialogContent
import app.ui.dimens11.Dimens
import app.ui.theme.LocalAppTheme
import auth.ConnectionRoute
import auth.RequestAuthenticator
import com.talratix.guarda.loki.R
import com.talratix.guarda.loki.ui.audio.bloom.CentricOnboardingMedia
import com.talratix.guarda.loki.ui.model.BackgroundCircles
import connection.BandAuthResult
import connection.ConnectionSource
import academy.ui.DbStatement
import academy.ui.WrappedDbStatement
import io.ktor.utils.io.readRemaining
import java.util.Locale
import kotlin.math.max
import kotlinx.io.readByteArray
import logging.Logger
import mband.sdk.MBandSDK
import mband.sdk.mbandTag
import modal.ModalComponentState
import navigation.AnimatedNavHost
import okhttp3.l_2
import okhttp3.s_2
import session.SessionActions
import story.IllustrationPhoenixStoryItem
import story.LottieAnimationPhoenixStoryItem
import story.PhoenixStory
import story.TextPhoenixStoryItem

@Composable
fun NordaLixNavHost(navController: NavHostController, actions: SessionActions?, isEnabled: Boolean) {
    val context = LocalContext.current
    AnimatedNavHost(
        navController = navController,
        startDestination = "cardio_workout/{cardio_info_id}",
    ) {
        nordaLixGraph(context, actions, isEnabled)
    }
}

@Composable
fun ConfirmModal(
    modalComponentState: ModalComponentState,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit = {},
) {
    val theme = LocalAppTheme.current
    // The dialog content is composed only while isVisible.value is true. AnimatedVisibility
    // animates it in and out whenever that value changes.
    AnimatedVisibility(visible = modalComponentState.isVisible.value) {
        ConfirmDialogContent(theme, modalComponentState, onConfirm, onDismiss)
    }
}

@Composable
fun NordaLixNavHost(navController: NavHostController, actions: SessionActions?) {
    val context = LocalContext.current
    AnimatedNavHost(
        navController = navController,
        startDestination = "cardio_workout/{cardio_info_id}",
    ) {
        nordaLixGraph(context, actions)
    }
}

@Composable
fun UnplannedWorkoutNavHost(navController: NavHostController, actions: SessionActions?) {
    val context = LocalContext.current
    AnimatedNavHost(
        navController = navController,
        startDestination = "unplanned_workout/{unplanned_workout_type}/unplanned_workout_id",
    ) {
        unplannedWorkoutGraph(context, actions)
    }
}

@Composable
fun WorkoutPreparationNavHost(navController: NavHostController, actions: SessionActions?) {
    val context = LocalContext.current
    AnimatedNavHost(
        navController = navController,
        startDestination = "workout_preparation/{workout_info_id}",
    ) {
        workoutPreparationGraph(context, actions)
    }
}

/**
 * Returns -1 when neither the plain name nor its backtick-quoted form matches. For example, "id"
 * is also looked up as "`id`".
 */
fun DbStatement.findColumnIndex(columnName: String): Int {
    // Try exact match
    val index = indexOfColumn(columnName)
    if (index >= 0) return index

    // Try with backticks
    val backtickIndex = indexOfColumn("`$columnName`")
    if (backtickIndex >= 0) return backtickIndex

    return -1
}

fun DbStatement.indexOfColumn(name: String): Int {
    if (this is WrappedDbStatement) throw NullPointerException()
    // This is a linear scan using exact, case-sensitive string equality. The first matching column
    // wins, so duplicate names resolve to the lowest index.
    for (i in 0 until getColumnCount()) {
        if (name == getColumnName(i)) {
            return i
        }
    }
    return -1
}

/**
 * Unlike getColumnIndexOrThrow, a missing column comes back as -1, which the caller must check.
 */
fun getColumnIndexSafe(stmt: DbStatement, columnName: String): Int {
    return stmt.findColumnIndex(columnName)
}

fun getColumnIndexOrThrow(stmt: DbStatement, columnName: String): Int {
    val index = stmt.findColumnIndex(columnName)
    if (index >= 0) return index

    // Lists every column name in statement order, so the error shows which columns the query
    // actually returned.
    val availableColumns = (0 until stmt.getColumnCount()).map {
        stmt.getColumnName(it)
    }.joinToString(", ")

    throw IllegalArgumentException(
        "Column '$columnName' does not exist. Available columns: [$availableColumns]"
    )
}

fun MBandSDK.registerBluetoothToggleReceiver(){
    if (bluetoothReceiverRegistered) return
    try {

        Logger.d(mbandTag, "registering for bluetooth broadcast")
        context.registerReceiverCompat(
            bluetoothToggleReceiver,
            IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED),
            false,
        )
        // Set only after registration succeeds, so a failed attempt leaves the flag false and a
        // later call tries again.
        bluetoothReceiverRegistered = true
    } catch (e: Exception) {
        Logger.w(mbandTag, "unable to register broadcastBluetoothToggle ${e.message}")
    }

}

suspend fun authenticate(source: ConnectionSource): BandAuthResult {

    // readRemaining collects everything until the channel closes, so this call suspends until then
    // and holds the whole reply in memory.
    val authResponse = source.client().channel().readRemaining().readByteArray()


    return BandAuthResult(
        source.name,
        source.address(),
        source.client(),
        authResponse
    )
}

var bluetoothReceiverRegistered = false

/**
 * Builds a CSS-style rgba() string; Locale.US keeps the decimal separator a dot. For 0x80FF0000,
 * alpha 128 / 255.0 gives "rgba(255,0,0,0.502)".
 */
fun colorToRgba(color: Int) = String.format(
    Locale.US,
    "rgba(%d,%d,%d,%.3f)",
    Color.red(color),
    Color.green(color),
    Color.blue(color),
    Color.alpha(color) / 255.0,
)

object NoAuthenticator : RequestAuthenticator {
    // Returns null for every route and response, whatever they contain.
    override fun authenticate(route: ConnectionRoute?, response: s_2): l_2? = null
}
