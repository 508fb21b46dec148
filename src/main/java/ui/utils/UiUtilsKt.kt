/*
 * Holds unrelated helpers: two composables that feed resources and a view model into dialog and
 * navigation calls, hex encoding and decoding, escaping of a byte string, storing and finding a
 * repository in view tags, and packing two floats into a Long. setViewTag and findParentTag share
 * one tag key, so a repository set on a view is found from that view or any descendant.
 */
package ui.utils

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.health.platform.client.proto.ByteString
import com.talratix.guarda.domain.exercises.ExerciseCode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import calibration.CalibrationRepository
import navigation.AnimatedNavHostDefaults
import app.dialog.actionDialog
import app.setup.ui2.SetupViewModel
import app.navigation12.NavController
import data.model.SerializedModel
import app.ui.state2.RouteLambda
import app.compose.screen.ThemeLocals
import androidx.compose.ui.res.stringResource

@Composable
fun LeaveChatDialog(
    visible: Boolean,
    onLeaveChat: () -> Unit,
    onDismiss: (() -> Unit)?,
    onBottomSheetClosed: () -> Unit,
    ) {
    // The title and body come from fixed string resource IDs, and onLeaveChat is passed on as the
    // dialog's confirm action.
    val title = stringResource(2131962110)
    val titleStyle = ThemeLocals.primaryTypography.current.heading
    val body = stringResource(2131962109)
    val bodyStyle = ThemeLocals.secondaryTypography.current.body
    actionDialog(
        visible = visible,
        title = title,
        titleStyle = titleStyle,
        body = body,
        bodyStyle = bodyStyle,
        onBottomSheetClosed = onBottomSheetClosed,
        onConfirm = onLeaveChat,
        onDismiss = onDismiss,
    )
}

@Composable
fun hostNavigation(
    navController: NavController,
    viewModel: SetupViewModel,
) {
    // Keyed on viewModel, so recomposition reuses one RouteLambda and only a different view model
    // builds a new one.
    val handler = remember(viewModel) { RouteLambda(viewModel) }
    AnimatedNavHostDefaults(
        navController = navController,
        routeHandler = SerializedModel,
        handler = handler,
    )
}

fun hexToBytes(
    hexStr: String
): ByteArray {
    val length = hexStr.length
    // Odd length or a non-hex digit throws IllegalArgumentException, and an empty string gives an
    // empty array.
    require((length % 2 == 0)) { "Expected a string of even length" }
    val bytes = ByteArray(length / 2)
    repeat(bytes.size) { index ->
        val high = Character.digit(hexStr[index * 2], 16)
        val low = Character.digit(hexStr[index * 2 + 1], 16)
        require((high != -1 && low != -1)) { "input is not hexadecimal" }
        // Character.digit accepts either case, so "0aFF" gives 0x0A and 0xFF, the second stored as
        // -1 by toByte.
        val value = high * 16 + low
        bytes[index] = value.toByte()
    }
    return bytes
}

fun escapeProtoString(str: ByteString): String {
    val builder = StringBuilder(str.size())
    repeat(str.size()) { index ->
        val char = str.byteAt(index).toInt()
        when (char) {
            0x0007 -> builder.append("\\a")
            0x0008 -> builder.append("\\b")
            0x0009 -> builder.append("\\t")
            0x000a -> builder.append("\\n")
            0x000b -> builder.append("\\v")
            0x000c -> builder.append("\\f")
            0x000d -> builder.append("\\r")
            0x0022 -> builder.append("\\\"")
            0x0027 -> builder.append("\\\'")
            0x005c -> builder.append("\\\\")
            else -> if (char in 0x0020..0x007e) {
                builder.append(char.toChar())
            } else {
                // Octal escape for non-printable bytes
                builder.append('\\')
                // The masks keep only the low eight bits: byte 0xFF, read as -1, gives digits 3,
                // 7, 7, so the output is \377.
                var digit = '0' + (char.ushr(6) and 0x3)
                builder.append(digit)
                digit = '0' + (char.ushr(3) and 0x7)
                builder.append(digit)
                digit = '0' + (char and 0x7)
                builder.append(digit)
            }
        }
    }
    return builder.toString()
}

fun setViewTag(
    view: View,
    repository: CalibrationRepository?,
) {
    // A null repository is stored as null, and findParentTag walks past it.
    view.setTag(2131362849, repository)
}

const val reservedA = 0
const val reservedB = 0
const val reservedC = 0
const val reservedD = 0
const val reservedE = 0
const val reservedF = 0

fun packFloatPair(
    f1: Float,
    f2: Float,
): Long {
    val upper = (java.lang.Float.floatToRawIntBits(f1).toLong() shl 32)
    // The mask stops a negative f2 pattern from sign-extending over f1's half, so
    // packFloatPair(1f, -0f) gives 0x3F80000080000000.
    val lower = (java.lang.Float.floatToRawIntBits(f2).toLong() and 0xFFFFFFFFL)
    return upper or lower
}

fun isHoldContraction(code: ExerciseCode): Boolean =
    code == ExerciseCode.HOLD_CONTRACTION ||
        code == ExerciseCode.HURDLES_HOLD_CONTRACTION

fun findParentTag(view: View): CalibrationRepository? {
    var current: View? = view
    while (current != null) {
        // The starting view is checked first, so the nearest tagged level wins.
        val tag = current.getTag(2131362849)
        val repository = tag as? CalibrationRepository
        if (repository != null) {
            return repository
        }
        // If the parent is not a View, the cast gives null, the walk ends and the function returns
        // null.
        current = current.findViewParent() as? View
    }
    return null
}


fun bytesToHex(
    bytes: ByteArray
): String {
    val builder = StringBuilder(bytes.size * 2)
    bytes.forEach { byte ->
        val value = byte.toInt() and 0xFF
        builder.append("0123456789abcdef"[value / 16])
        builder.append("0123456789abcdef"[value % 16])
    }
    return builder.toString()
}
