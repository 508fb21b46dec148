/*
 * Fetches the deferred link through the manager's use case. On success it appends the returned
 * query pairs to the manager's base URL, parses the result and passes the built intent to
 * launchIntent. An error result or an unmatched link calls onFallback, and other result kinds do
 * nothing.
 */
package deeplink

import android.content.Intent
import android.net.Uri
import app.result.Result2

internal suspend fun handleDeferredDeepLink(
    manager: DeeplinkManager,
    onFallback: () -> Unit,
    launchIntent: (Intent) -> Unit
): Any {
    val result = manager.useCase()
    when (result) {
        is Result2.Success -> {
            val deferred = result.data
            // With a null query, deeplinkUri stays null and parse is given null.
            val deeplinkUri = deferred.query?.let { params ->
                Uri.parse(manager.deeplinkUrl).buildUpon().apply {
                    params.forEach { (key, value) -> appendQueryParameter(key, value) }
                }.build()
            }
            val destination = manager.parser.parse(deeplinkUri)
            if (destination == null) {
                onFallback()
                return Unit
            }
            val intent = manager.intentFactory.buildIntent(manager.context, destination)
            launchIntent(intent)
        }
        is Result2.ErrorResult -> onFallback()
        else -> {}
    }
    // Returns the use case result, except in the no-destination case, which returns Unit.
    return result
}
