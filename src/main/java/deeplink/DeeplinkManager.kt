package deeplink

import android.content.Context
import com.talratix.guarda.deeplink.deferred.usecases.GetDeferredDeeplinkUseCase
import deeplink2.DeepLinkHandler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * Holds what handleDeferredDeepLink reads. deepLinkHandler is a plain constructor parameter, not a
 * property, so it is not kept.
 */
class DeeplinkManager(
    internal val context: Context,
    internal val dispatcher: CoroutineDispatcher,
    internal val scope: CoroutineScope,
    internal val deeplinkUrl: String,
    deepLinkHandler: DeepLinkHandler,
    internal val parser: DeeplinkParser,
    internal val intentFactory: IntentFactory,
    internal val useCase: GetDeferredDeeplinkUseCase
)
