/*
 * Provides small Compose helpers: a navigation host built on AnimatedNavHost, and a round trip
 * between one autofill key, an AndroidContentType and a hint array.
 */
package routines.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AndroidContentType
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.platform.LocalContext
import app.navigation18.ActivityNavigationObserver
import app.serializers.SerializableSingleton
import app.util.singletonSet
import h1.p_2
import healthconnect.NavigationCallback
import i5.J_2
import navigation.AnimatedNavHost

@Composable
internal fun NavigationHost(
    navController: J_2,
    activityNavigationObserver: ActivityNavigationObserver?,
) {
    val context = LocalContext.current

    AnimatedNavHost(
        navController = navController,
        serializers = SerializableSingleton,
        builder = remember(context, activityNavigationObserver) {
            // remember is keyed on context and observer, so the callback is rebuilt only when
            // either changes, not on every recomposition.
            NavigationCallback(context, activityNavigationObserver)
        },
    )
}

internal fun wrapKey(
    key: String,
): AndroidContentType {
    val hints = singletonSet(key)

    return AndroidContentType(hints)
}

internal fun withPadding(
    modifier: Modifier,
    value: Float,
): Modifier {
    val combined = modifier.then(p_2(value))

    return combined
}

/**
 * The cast throws ClassCastException for any ContentType that is not an AndroidContentType. A
 * value built by wrapKey always passes.
 */
fun toAutofillHints(contentType: ContentType): Array<String> =
    (contentType as AndroidContentType).androidAutofillHints.toTypedArray()
