package deeplink

import android.content.Context
import android.content.Intent
import com.talratix.guarda.deeplink.deferred.usecases.GetDeferredDeeplinkUseCase
import deeplink2.DeepLinkHandler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds what handleDeferredDeepLink reads. deepLinkHandler is a plain constructor parameter, not a
 * property, so it is not kept.
 */
class DeeplinkManager(
    val context: Context,
    val dispatcher: CoroutineDispatcher,
    val scope: CoroutineScope,
    val deeplinkUrl: String,
    deepLinkHandler: DeepLinkHandler,
    val parser: DeeplinkParser,
    val intentFactory: IntentFactory,
    val useCase: GetDeferredDeeplinkUseCase
) {

    /**
     * Asks the backend for a link deferred from before the install. When one resolves to a
     * destination, onResolved gets its intent on the scope's thread; otherwise nothing happens.
     */
    fun handleDeferredDeeplink(onResolved: (Intent) -> Unit) {
        scope.launch {
            var resolved: Intent? = null
            withContext(dispatcher) {
                handleDeferredDeepLink(this@DeeplinkManager, onFallback = {}) { resolved = it }
            }
            resolved?.let(onResolved)
        }
    }

    /**
     * Routes the link that opened the app: onResolved gets the intent of the link's destination.
     * A link the parser cannot map is dropped.
     */
    fun processDeepLink(intent: Intent, onResolved: (Intent) -> Unit) {
        val destination = parser.parse(intent.data) ?: return
        onResolved(intentFactory.buildIntent(context, destination))
    }
}
