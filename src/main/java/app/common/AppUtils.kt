/*
 * Groups independent helpers that share no state: URI strings built from string resources, a
 * confirmation dialog, charset encoding, Hilt and intent helpers, geometry conversions and Kotlin
 * descriptor checks. Each function reads only its receiver and arguments, so the functions can be
 * called in any order.
 */
@file:JvmName("AppUtils")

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
import dagger.hilt.android.internal.Contexts
import dagger.hilt.internal.GeneratedComponentManager
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavType
import androidx.navigation.toRoute
import androidx.compose.ui.geometry.Rect as ComposeRect
import androidx.compose.ui.unit.IntRect
import app.compose.screen.ThemeLocals.LocalRegularTypography
import app.compose.screen.ThemeLocals.LocalSemiBoldTypography
import app.dialog.actionDialog
import com.talratix.guarda.R
import java.nio.CharBuffer
import java.nio.charset.Charset
import java.nio.charset.CharsetEncoder
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt
import kotlin.reflect.jvm.internal.impl.resolve.jvm.InlineClassManglingRulesKt
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.util.capitalizeDecapitalize.CapitalizeDecapitalizeKt

fun Context.buildDeepLink(
    @StringRes uriHostRes: Int,
    @StringRes uriPathRes: List<Int> = emptyList(),
): String {
    val scheme = getString(R.string.scheme)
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
    val scheme = getString(R.string.scheme)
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
    val title = stringResource(id = R.string.game_leave_star_game_question)
    val description = stringResource(id = R.string.game_leave_star_game_description)

    // The dialog is shown only while showDialog is true. Dismissing it calls onBottomSheetClosed,
    // and the secondary button calls onCancel only when onCancel is non-null.
    if (showDialog) actionDialog(
        dismissible = true,
        title = title,
        titleStyle = LocalSemiBoldTypography.current.titleSmall,
        description = description,
        descriptionStyle = LocalRegularTypography.current.bodyMedium,
        onDismiss = onBottomSheetClosed,
        onPrimaryButtonClick = onLeave,
        onSecondaryButtonClick = { onCancel?.invoke() },
    )
}


/**
 * Works on the half-open range fromIndex until toIndex. A String skips the encoder and uses
 * String.toByteArray with the encoder's charset, and takes a substring only when the range is not
 * the whole string. Any other CharSequence is wrapped in a CharBuffer over the range and encoded.
 */
fun CharsetEncoder.encodeToByteArray(input: CharSequence, fromIndex: Int, toIndex: Int): ByteArray {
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
    // Copies when the buffer's array cannot be reused. For example, a 16-byte backing array that
    // holds 10 encoded bytes gives a new 10-byte array filled from the buffer's remaining bytes.
    if (bytes == null) {
        val copy = ByteArray(buffer.remaining())
        buffer.get(copy)
        return copy
    }
    return bytes
}

/**
 * Throws IllegalArgumentException unless the application object is a GeneratedComponentManager.
 */
fun receiverComponent(context: Context): Any {
    // The Application is found from applicationContext, so the check applies to the Application
    // object and not to the context that was passed in.
    val application = Contexts.getApplication(context.applicationContext)
    if (application !is GeneratedComponentManager<*>) {
        throw IllegalArgumentException(
            "Hilt BroadcastReceiver must be attached to an @HiltAndroidApp Application. Found: " + application.javaClass
        )
    }
    return application.generatedComponent()
}

@Suppress("NOTHING_TO_INLINE")
internal inline fun Charset.charsetName(): String = name()

// Collects each route argument's nav type by name, then decodes the route from the handle
fun SavedStateHandle.decodeRoute(route: KClass<*>, typeMap: Map<KType, NavType<*>>): Any? =
    toRoute(route as KClass<Any>, typeMap)

/**
 * setPackage limits delivery of this implicit broadcast to receivers in the app's own package.
 */
fun Context.sendAppBroadcast(action: String) {
    val intent = Intent(action)
    intent.setPackage(packageName)
    sendBroadcast(intent)
}

fun Context.showToast(@StringRes msgRes: Int, isError: Boolean = false) {
    // Always uses the action "genericToastIntentAction" and passes isError through unchanged.
    sendToastBroadcast(msgRes, isError, "genericToastIntentAction")
}

/**
 * Only builds the intent for this app's details screen in system settings; the caller must start
 * it.
 */
fun Context.startAppSettings(): Intent =
    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))

/**
 * Both types store integer left, top, right and bottom edges, so the edges are copied without
 * rounding.
 */
fun IntRect.toAndroidRect(): Rect = Rect(this.left, this.top, this.right, this.bottom)

fun ComposeRect.toAndroidRectF(): RectF = RectF(this.left, this.top, this.right, this.bottom)

fun Rect.toComposeRect(): ComposeRect =
    ComposeRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())

fun RectF.toComposeRect(): ComposeRect = ComposeRect(left, top, right, bottom)

/**
 * Returns null for special names, for names that do not start with prefix, and for names equal to
 * prefix. It also returns null when the character after the prefix is a lowercase ASCII letter, so
 * "getter" with prefix "get" is left unstripped.
 */
public fun Name.stripPrefixOrNull(
    prefix: String,
    rename: String? = null,
    decapitalizeFirstLetter: Boolean = true,
): Name? {
    if (isSpecial) return null

    val identifier = identifier
    if (!identifier.startsWith(prefix) || identifier.length == prefix.length) return null
    val firstChar = identifier[prefix.length]
    if (firstChar !in 'a'..'z') {
        // For example, rename "set" turns "getFoo" into "setFoo". This skips decapitalization and
        // the Name.isValidIdentifier check.
        if (rename != null) return Name.identifier(rename + identifier.removePrefix(prefix))
        // With no rename and decapitalization turned off, the original name is returned unchanged,
        // prefix included.
        if (!decapitalizeFirstLetter) return this

        // An all upper case abbreviation keeps its last capital as the start of the next word, so
        // "URLFOOBar" becomes "urlfooBar".
        val nameWithoutPrefix = CapitalizeDecapitalizeKt.decapitalizeSmartForCompiler(identifier.removePrefix(prefix), true)

        // A stripped name is returned only if Name.isValidIdentifier accepts it. Otherwise the result is null.
        if (Name.isValidIdentifier(nameWithoutPrefix)) return Name.identifier(nameWithoutPrefix)
    }

    return null
}

/**
 * Checks type parameters recursively through their representative upper bound. A parameter T
 * bounded by a value class that requires mangling gives true, and any other type that is not a
 * type parameter gives false.
 */
fun isInlineValueType(type: KotlinType): Boolean {
    if (!InlineClassManglingRulesKt.isValueClassThatRequiresMangling(type)) {
        // Fall back to the type parameter's representative upper bound
        val typeParameter = type.constructor.declarationDescriptor as? TypeParameterDescriptor
        if (typeParameter == null || !isInlineValueType(TypeUtilsKt.getRepresentativeUpperBound(typeParameter))) {
            return false
        }
    }
    return true
}
