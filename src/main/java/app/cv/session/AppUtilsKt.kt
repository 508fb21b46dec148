/*
 * Holds shared helpers for the session screens: two composables that show a confirm bottom sheet
 * and a see-plan alert, a Poly1305 authenticator with its little-endian byte helpers, and
 * formatters for logs, durations and object identities. The composables render only what callers
 * pass in and report taps through the given callbacks. poly1305Mac keeps all its state in local
 * variables, so separate calls do not affect each other.
 */
package app.cv.session

import com.talratix.guarda.R
import app.booking.slot.DateUtils2
import app.chipper2.EventLogger
import app.dialog.AlertDialogWithText
import modal.ModalComponentState
import app.sheet.BottomSheetHost
import app.theme.DialogIconSize
import app.ui.resources.ScreenHelper
import com.talratix.guarda.common.ui.components.dialog.ButtonType
import java.util.Arrays
import java.util.Calendar
import java.util.Locale
import java.util.logging.Logger
import kotlin.math.min
import androidx.compose.runtime.Composable

/**
 * Sheet visibility is read from modalComponentState.visible, so callers show or hide the sheet by
 * changing that state.
 */
@Composable
fun showConfirmModal(
    modalComponentState: ModalComponentState,
    onConfirm: () -> Unit
) {
    BottomSheetHost(
        isVisible = modalComponentState.visible.value,
        content = {
            BottomSheetDialog(
                modalComponentState = modalComponentState,
                onConfirm = onConfirm
            )
        }
    )
}

@Composable
fun showSeePlanPrompt(
    isVisible: Boolean,
    message: String?,
    onSeePlanButtonClick: () -> Unit,
    onLaterButtonClick: () -> Unit
) {
    // Nothing is composed when isVisible is false. Dismissing the dialog calls onLaterButtonClick.
    if (isVisible) {
        AlertDialogWithText(
            title = ScreenHelper.getStringResource(R.string.no_active_prescription_alert_title),
            message = ScreenHelper.formatString(R.string.no_active_prescription_alert_message, message),
            iconResId = 2131231732,
            iconSize = DialogIconSize,
            onDismiss = onLaterButtonClick,
            onButtonClick = onSeePlanButtonClick,
            buttonText = ScreenHelper.getStringResource(R.string.see_plan),
            buttonType = ButtonType.TEXT_BUTTON,
            label = ScreenHelper.getStringResource(R.string.okay)
        )
    }
}

fun logFormatted(log: Logger, attr: EventLogger.Attr, data: EventLogger.Data, heading: String) {
    // The heading is padded to 22 characters so the colons line up across log lines.
    log.fine("${data.name} ${heading.padEnd(22)}: ${attr.name}")
}

/**
 * Computes the 16-byte Poly1305 tag of input under a 32-byte one-time key. The first 16 key bytes
 * give the multiplier r, and the last 16 give the value s that is added at the end. Values are
 * kept as five 26-bit limbs in Longs so that the products fit. Empty input skips the loop, so the
 * tag equals s.
 */
fun poly1305Mac(key: ByteArray, input: ByteArray): ByteArray {
    if (key.size != 32) throw IllegalArgumentException("The key length in bytes must be 32.")
    // r[0:15] = key[0:15]
    // r &= 0x0fffffff0ffffffc0ffffffc0fffffff
    var r0 = readUnsignedInt32(0, key) and 0x03ffffff
    // Each read starts at the byte that holds bit 26k and shifts out the extra low bits to give
    // limb k. Each mask keeps 26 bits and applies that limb's clamp.
    var r1 = (readUnsignedInt32(3, key) shr 2) and 0x03ffff03
    var r2 = (readUnsignedInt32(6, key) shr 4) and 0x03ffc0ff
    var r3 = (readUnsignedInt32(9, key) shr 6) and 0x03f03fff
    var r4 = (readUnsignedInt32(12, key) shr 8) and 0x000fffff
    // 2^130 equals 5 mod p (p = 2^130 - 5), so terms past limb 4 wrap into the low limbs
    // multiplied by 5. Precomputing r*5 saves those multiplications on every block.
    val r1x5 = r1 * 5
    val r2x5 = r2 * 5
    val r3x5 = r3 * 5
    val r4x5 = r4 * 5
    var h0 = 0L
    var h1 = 0L
    var h2 = 0L
    var h3 = 0L
    var h4 = 0L
    var input_i = 0
    val buffer = ByteArray(17)
// h = 0
// for each 16-byte chunk, n:
// h += n
// h *= r
// h %= p
    while (input_i < input.size) {
        var length = min(16, input.size - input_i)
        System.arraycopy(input, input_i, buffer, 0, length)
        // The 1 byte after the data marks the end of the block, so a full block adds 2^128. A
        // short final block, such as the last 4 of 20 bytes, has the rest zeroed so that bytes
        // left over from the previous block are not read.
        buffer[length] = 1
        if (length != 16) Arrays.fill(buffer, length + 1, 17, 0)
        val t0 = h0 + (readUnsignedInt32(0, buffer) and 0x03ffffff)
        val t1 = h1 + (readUnsignedInt32(3, buffer) shr 2 and 0x03ffffff)
        val t2 = h2 + (readUnsignedInt32(6, buffer) shr 4 and 0x03ffffff)
        val t3 = h3 + (readUnsignedInt32(9, buffer) shr 6 and 0x03ffffff)
        // Limb 4 starts at bit 104, so shifting buffer[16] left by 24 places it at bit 128.
        val t4 = h4 + (readUnsignedInt32(12, buffer) shr 8 and 0x03ffffff or (buffer[16].toLong() shl 24))
        // Multiplies h by r mod p. Each line also adds the bits above 26 from the line before it
        // as a carry.
        val p0 = t0 * r0 + t1 * r4x5 + t2 * r3x5 + t3 * r2x5 + t4 * r1x5
        val p1 = t0 * r1 + t1 * r0 + t2 * r4x5 + t3 * r3x5 + t4 * r2x5 + (p0 shr 26)
        val p2 = t0 * r2 + t1 * r1 + t2 * r0 + t3 * r4x5 + t4 * r3x5 + (p1 shr 26)
        val p3 = t0 * r3 + t1 * r2 + t2 * r1 + t3 * r0 + t4 * r4x5 + (p2 shr 26)
        val p4 = t0 * r4 + t1 * r3 + t2 * r2 + t3 * r1 + t4 * r0 + (p3 shr 26)
        h4 = p4 and 0x03ffffff
        // The carry out of limb 4 stands for multiples of 2^130, so it is folded back into h0
        // multiplied by 5.
        h0 = (p4 shr 26) * 5 + (p0 and 0x03ffffff)
        // Advancing by 16 even after a short block ends the loop, because input_i then passes
        // input.size.
        input_i += 16
        h2 = p2 and 0x03ffffff
        h3 = p3 and 0x03ffffff
        h1 = (p1 and 0x03ffffff) + (h0 shr 26)
        h0 = h0 and 0x03ffffff
    }
    // This full carry pass leaves every limb below 2^26 before h is compared with p.
    h1 += (h0 shr 26)
    h0 = h0 and 0x03ffffff
    h2 += (h1 shr 26)
    h1 = h1 and 0x03ffffff
    h3 += (h2 shr 26)
    h2 = h2 and 0x03ffffff
    h4 += (h3 shr 26)
    h3 = h3 and 0x03ffffff
    h0 += (h4 shr 26) * 5
    h4 = h4 and 0x03ffffff
    h1 += (h0 shr 26)
    h0 = h0 and 0x03ffffff
// get h = h % p
// first, check if h>=p, or h+5>=2^130
    val c0 = h0 + 5
    val c1 = h1 + (c0 shr 26)
    val c2 = h2 + (c1 shr 26)
    val c3 = h3 + (c2 shr 26)
    val c4 = h4 + (c3 shr 26) - (1L shl 26)
    // all ones when h < p, so h is kept; otherwise h - p is taken
    val mask = c4 shr 63
    val notMask = mask.inv()
    // A bitwise select, rather than a branch, picks h or h - p limb by limb.
    h0 = h0 and mask or (c0 and 0x03ffffff and notMask)
    h1 = h1 and mask or (c1 and 0x03ffffff and notMask)
    h2 = h2 and mask or (c2 and 0x03ffffff and notMask)
    h3 = h3 and mask or (c3 and 0x03ffffff and notMask)
    h4 = h4 and mask or (c4 and notMask)
// calculate ((h0)|(h1<<26)|(h2<<52)|(h3<<78)|(h4<<104)) + (key[16..31];
    var carry = 0L
    // Repacks h into four 32-bit words, dropping the bits above 128, and adds s word by word with
    // carries. The final carry is discarded, which gives (h + s) mod 2^128.
    var result = h0 or (h1 shl 26) and 0xffffffffL
    carry += result + readUnsignedInt32(16, key)
    result = carry and 0xffffffffL
    carry = carry shr 32
    h1 = (h1 shr 6) or (h2 shl 20) and 0xffffffffL
    carry += h1 + readUnsignedInt32(20, key)
    h1 = carry and 0xffffffffL
    carry = carry shr 32
    h2 = (h2 shr 12) or (h3 shl 14) and 0xffffffffL
    carry += h2 + readUnsignedInt32(24, key)
    h2 = carry and 0xffffffffL
    carry = carry shr 32
    h3 = (h3 shr 18) or (h4 shl 8) and 0xffffffffL
    carry += h3 + readUnsignedInt32(28, key)
    h3 = carry and 0xffffffffL
// write the result
    val result_a = ByteArray(16)
    writeUnsignedInt32(result, result_a, 0)
    writeUnsignedInt32(h1, result_a, 4)
    writeUnsignedInt32(h2, result_a, 8)
    writeUnsignedInt32(h3, result_a, 12)
    return result_a
}

/**
 * Rounds to the nearest whole µs, ms or s. The 999500 thresholds keep rounding from giving 1000 of
 * the smaller unit, so 999600 ns becomes "1 ms". Negative values subtract half a unit so that they
 * round away from zero. The text is right-aligned to width 6, so 1499999 ns gives "  1 ms".
 */
fun formatDuration(nanos: Long): String {
    val str: String =
        if(nanos<=-999500000)
            "${(nanos-500000000) / 1000000000} s "
        else if(nanos<=-999500)
            "${(nanos-500000) / 1000000} ms"
        else if(nanos<=0)
            "${(nanos-500) / 1000} \u00b5s"
        else if(nanos<999500)
            "${(nanos+500) / 1000} \u00b5s"
        else if(nanos<999500000)
            "${(nanos+500000) / 1000000} ms"
        else
            "${(nanos+500000000) / 1000000000} s "
    return String.format("%6s", str)
}

// for poly1305mac
fun readUnsignedInt32(i: Int, bs: ByteArray): Long =
    (bs[i].toInt() and 0xff or (bs[i + 1].toInt() and 0xff shl 8) or (bs[i + 2].toInt() and 0xff shl 16) or (bs[i + 3].toInt() and 0xff shl 24)).toLong() and 0xffffffffL

/**
 * Stores the low 32 bits of value least significant byte first, which matches readUnsignedInt32.
 * Any higher bits are dropped.
 */
fun writeUnsignedInt32(value: Long, bs: ByteArray, i: Int) {
    var newValue = value
    for (bi in 0..3) {
        bs[i + bi] = (newValue and 0xFFL).toByte()
        newValue = newValue shr 8
    }
}

/**
 * Anonymous classes have no simple name, so their full name is used instead. The identity hash is
 * printed as unsigned hex, padded to at least 7 digits.
 */
fun identityString(o: Any): String {
    val n = if (o::class.java.isAnonymousClass) o::class.java.name else o::class.java.simpleName
    return n + '@' + (System.identityHashCode(o)).toUInt().toString(16).padStart(7, '0')
}
