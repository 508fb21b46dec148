package app.common

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.provider.Settings
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.K_2
import app.audio2.AudioPlayer
import app.compose.screen.LocalRegularTypography
import app.compose.screen.LocalSemiBoldTypography
import app.content.LoadingScreen
import app.dialog.ActionDialog
import app.game.components.isUpperCaseAt
import app.game.components.toLowerAscii
import quavovik.QuavoVikViewModel2
import quavovik.ui.QuavoVikScreen
import java.nio.CharBuffer
import java.nio.charset.Charset
import java.nio.charset.CharsetEncoder
import kotlin.reflect.jvm.internal.impl.name.f_2
import kotlin.reflect.jvm.internal.impl.types.A_2
import kotlinx.coroutines.CompletableDeferred

fun Context.buildDeepLink(
    @StringRes uriHostRes: Int,
    @StringRes uriPathRes: List<Int> = emptyList(),
): String {
    val scheme = getString(R.string.uri_scheme)
    return buildString {
        append(scheme, "://", getString(uriHostRes))
        for (pathSegmentRes in uriPathRes) {
            append("/" + getString(pathSegmentRes))
        }
    }
}

fun Context.buildRouteTemplate(
    @StringRes uriHostRes: Int,
    pathSegmentNames: List<String> = emptyList(),
    queryParamNames: List<String> = emptyList(),
): String {
    val scheme = getString(R.string.uri_scheme)
    return buildString {
        append(scheme, "://", getString(uriHostRes))
        for (name in pathSegmentNames) {
            append("/{" + name + "}")
        }
        append(
            if (queryParamNames.isNotEmpty()) "?" + queryParamNames.joinToString("&") { "$it={$it}" }
            else ""
        )
    }
}

@Composable
fun LeaveActionDialog(
    showDialog: Boolean,
    onLeave: () -> Unit,
    onCancel: (() -> Unit)?,
    onBottomSheetClosed: () -> Unit
) {
    val label1 = stringResource(id = R.string.game_leave_star_game_question)
    val label2 = stringResource(id = R.string.game_leave_star_game_description)

    ActionDialog(
        show = showDialog,
        showHeadline = label1,
        textStyleHeadline = LocalSemiBoldTypography.current.titleSmall,
        showSupporting = label2,
        textStyleSupporting = LocalRegularTypography.current.bodyMedium,
        onBottomSheetClose = onBottomSheetClosed,
        onConfirm = onLeave,
        onCancel = onCancel,
    )
}

@Composable
fun ChatScreen(chatViewModel: QuavoVikViewModel2) {
    if (chatViewModel.uiState.value.isDeleting) LoadingScreen()
    else QuavoVikScreen(null, chatViewModel::delete)
}

/**
 * Suspends until the speak listener fires. If it never fires, this never resumes. A repeated
 * callback is harmless because complete only succeeds once.
 */
suspend fun awaitCompletedSpeakAudio(audioPlayer: AudioPlayer, audioId: String) {
    val doneDeferred = CompletableDeferred<Unit>()
    audioPlayer.speak(audioId = audioId, listener = { doneDeferred.complete(Unit) })
    doneDeferred.await()
}

fun CharsetEncoder.encodeToByteArray(input: CharSequence, fromIndex: Int, toIndex: Int): ByteArray {
    // Strings are encoded with the encoder's charset via toByteArray. The whole-range case skips
    // the substring copy.
    if (input is String) {
        if (fromIndex == 0 && toIndex == input.length) {
            return input.toByteArray(charset())
        }
        return input.substring(fromIndex, toIndex).toByteArray(charset())
    }
    val buffer = encode(CharBuffer.wrap(input, fromIndex, toIndex))
    // Reuse the backing array only when it holds exactly the encoded bytes
    var bytes: ByteArray? = null
    if (buffer.hasArray() && buffer.arrayOffset() == 0) {
        val array = buffer.array()
        if (array.size == buffer.remaining()) {
            bytes = array
        }
    }
    // The backing array couldn't be reused, so only the remaining encoded bytes are copied out.
    if (bytes == null) {
        val copy = ByteArray(buffer.remaining())
        buffer.get(copy)
        return copy
    }
    return bytes
}

/**
 * Throws IllegalArgumentException unless the application object is an rI.b_2.
 */
fun receiverComponent(context: Context): Any {
    val application = Qi.B_2.e(context.applicationContext)
    if (application !is rI.b_2) {
        throw IllegalArgumentException(
            "Hilt BroadcastReceiver must be attached to an @HiltAndroidApp Application. Found: " + application.javaClass
        )
    }
    return application.b()
}

@Suppress("NOTHING_TO_INLINE")
internal inline fun Charset.charsetName(): String = name()

// Collects each route argument's nav type by name, then decodes the route from the handle
fun K_2.decodeRoute(route: pK.d_2, typeMap: Map<*, *>): Any? {
    val map = LinkedHashMap<Any?, Any?>()
    val serializer = El.i_2.s(route)
    // LinkedHashMap keeps the arguments in serializer order, keyed by name.
    for (argument in androidx.navigation.serialization.k_2.c(serializer, typeMap)) {
        map[argument.a] = argument.b.a
    }
    return androidx.navigation.serialization.f_2(this, map).S(serializer)
}

fun Context.queryMailApps(): List<ResolveInfo> {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("mailto:"))
    // Flags 0 means no extra filtering. An empty list means no app handles mailto links.
    return packageManager.queryIntentActivities(intent, 0)
}

fun Context.sendAppBroadcast(action: String) {
    val intent = Intent(action)
    // Restricting to this package keeps the broadcast to this app's receivers.
    intent.setPackage(packageName)
    sendBroadcast(intent)
}

fun Context.sendToastBroadcast(@StringRes msgRes: Int, isError: Boolean, action: String?) {
    val intent = Intent(action).apply {
        putExtra("genericToastIntentExtraResId", msgRes)
        putExtra("genericToastIntentExtraIsError", isError)
        `package` = packageName
    }
    sendBroadcast(intent)
}

fun Context.showToast(@StringRes msgRes: Int, isError: Boolean = false) {
    sendToastBroadcast(msgRes, isError, "genericToastIntentAction")
}

fun Context.startActivitySafely(intent: Intent?) {
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        // Only a missing activity is caught and turned into an error toast broadcast. Other
        // exceptions still propagate.
        sendToastBroadcast(2131969696, true, "toastIntentActionNoBrowser")
    }
}

/**
 * Only builds the intent. The caller must start it.
 */
fun Context.startAppSettings(): Intent =
    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))

fun a2.k_2.toAndroidRect(): Rect = Rect(this.a, this.b, this.c, this.d)

fun m1.d_2.toAndroidRectF(): RectF = RectF(this.a, this.b, this.c, this.d)

fun Rect.toComposeRect(): m1.d_2 =
    m1.d_2(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())

fun RectF.toComposeRect(): m1.d_2 = m1.d_2(left, top, right, bottom)

/**
 * For example, prefix "get" turns "getName" into "name", "getURL" into "url" and "getURLFOOBar"
 * into "urlfooBar". Returns null for "get", "getter", or a name without the prefix.
 */
public fun f_2.stripPrefixOrNull(
    prefix: String,
    rename: String? = null,
    decapitalizeFirstLetter: Boolean = true,
): f_2? {
    if (d) return null

    val identifier = c()
    if (!identifier.startsWith(prefix) || identifier.length == prefix.length) return null
    val firstChar = identifier[prefix.length]
    if (firstChar !in 'a'..'z') {
        // For example, rename "set" turns "getFoo" into "setFoo". This skips decapitalization and
        // the f_2.g check.
        if (rename != null) return f_2.f(rename + identifier.removePrefix(prefix))
        // Returns the original name with its prefix, not a stripped one.
        if (!decapitalizeFirstLetter) return this

        var nameWithoutPrefix = identifier.removePrefix(prefix)

        if (nameWithoutPrefix.isNotEmpty() && isUpperCaseAt(0, nameWithoutPrefix)) {
            nameWithoutPrefix = if (nameWithoutPrefix.length == 1 || !isUpperCaseAt(1, nameWithoutPrefix)) {
                val first = nameWithoutPrefix[0]
                if (first in 'A'..'Z') first.lowercaseChar() + nameWithoutPrefix.substring(1)
                else nameWithoutPrefix
            } else {
                // This is for the case the name starts with an abbreviation that is all upper case.
                // For example, getURLFOOBar()
                val firstNonUpperIndex = nameWithoutPrefix.indices.firstOrNull { !isUpperCaseAt(it, nameWithoutPrefix) }
                if (firstNonUpperIndex != null) {
                    // The last capital of the run is kept as the start of the next word, so
                    // "URLFOOBar" becomes "urlfoo" plus "Bar".
                    toLowerAscii(nameWithoutPrefix.substring(0, firstNonUpperIndex - 1)) +
                            nameWithoutPrefix.substring(firstNonUpperIndex - 1)
                } else {
                    toLowerAscii(nameWithoutPrefix)
                }
            }
        }

        // A stripped name is returned only if f_2.g accepts it. Otherwise the result is null.
        if (f_2.g(nameWithoutPrefix)) return f_2.f(nameWithoutPrefix)
    }

    return null
}

fun isInlineValueType(type: A_2): Boolean {
    val descriptor = type.J0().l()
    if (descriptor == null ||
        (!RK.i_2.b(descriptor) || !RK.i_2.f(descriptor) || UK.d_2.g(descriptor as wK.b_2) == vK.n_2.h) &&
        !RK.i_2.h(type)
    ) {
        // Fall back to the type parameter's representative upper bound
        val typeParameter = type.J0().l() as? wK.P_2
        // Recurses through the type parameter's bound until a non-parameter type decides.
        if (typeParameter == null || !isInlineValueType(AI.h_2.i(typeParameter))) {
            return false
        }
    }
    return true
}
