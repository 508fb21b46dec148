/*
 * Holds unrelated top-level helpers, all compiled into one JVM class named RecoverPasswordHelpers.
 * They are a composable that hosts the reset-password navigation graph, throwable utilities,
 * serial-descriptor hashing and formatting, and a pairing check on ConnectionState. None of them
 * share state.
 */
@file:JvmName("RecoverPasswordHelpers")

package recoverpassword

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.login.navigation.ResetPasswordRoute
import androidx.navigation.NavHostController
import app.login.navigation.NavHostContent
import app.navigation18.ActivityNavigationObserver
import navigation.AnimatedNavHostDefaults
import com.talratix.guarda.wearable.common.ConnectionState
import java.io.PrintWriter
import java.io.StringWriter
import kotlinx.serialization.descriptors.SerialDescriptor


// ──────────────────────────────────────────────
// Navigation
// ──────────────────────────────────────────────

@Composable
fun recoverPasswordNavHost(navController: NavHostController, navigationObserver: ActivityNavigationObserver,) {
    val context = LocalContext.current

    AnimatedNavHostDefaults(
        route = ResetPasswordRoute(),
        builder = remember(navigationObserver, context) {
            NavHostContent(navigationObserver, context)
        },
        navController = navController,
    )
}


fun Throwable.addSuppressedException(exception: Throwable) {
    // This identity check is needed because Throwable.addSuppressed throws
    // IllegalArgumentException when a throwable is asked to suppress itself.
    if (this !== exception) {
        addSuppressed(exception)
    }
}


/**
 * The hash combines the serial name and the content hash of typeParams, then a hash of the element
 * names and a hash of the element kinds, each step using the factor 31. With zero elements, both
 * inner hashes stay 1.
 */
fun descriptorHashCode(descriptor: SerialDescriptor, typeParams: Array<SerialDescriptor>): Int {
    var result = descriptor.serialName.hashCode()
    result = 31 * result + typeParams.contentHashCode()
    var namesHash = 1
    for (index in 0 until descriptor.elementsCount) {
        namesHash = 31 * namesHash + descriptor.getElementDescriptor(index).serialName.hashCode()
    }
    var kindsHash = 1
    for (index in 0 until descriptor.elementsCount) {
        kindsHash = 31 * kindsHash + descriptor.getElementDescriptor(index).kind.hashCode()
    }
    result = 31 * result + namesHash
    result = 31 * result + kindsHash
    return result
}

/**
 * Every state except NOT_PAIR and ERROR counts as paired.
 */
fun ConnectionState.isPaired(): Boolean =
    this != ConnectionState.NOT_PAIR && this != ConnectionState.ERROR

fun Throwable.stackTraceText(): String {
    val writer = StringWriter()
    val printWriter = PrintWriter(writer)
    printStackTrace(printWriter)
    // The flush is needed so that buffered output reaches the StringWriter before it is read.
    printWriter.flush()
    return writer.toString()
}


/**
 * For serialName "User" with elements "id" and "name", this gives "User(id, name)". With no
 * elements it gives "User()".
 */
fun descriptorToString(descriptor: SerialDescriptor): String =
    (0 until descriptor.elementsCount).joinToString(", ", descriptor.serialName + "(", ")") { index ->
        descriptor.getElementName(index)
    }
