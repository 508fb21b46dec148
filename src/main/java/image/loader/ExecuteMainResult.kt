/*
 * Sends an image request through the loader's interceptor chain and returns whatever that chain
 * produces, typed only as Any.
 */
package image.loader

import android.graphics.Bitmap

internal suspend fun ContentUpdater.executeMainResult(
    request: ImageRequest,
    options: Options,
    eventListener: EventListener,
    cachedPlaceholder: Bitmap?,
): Any {
    // Index 0 starts the chain at the first interceptor; the chain receives only whether a cached
    // placeholder exists, not the bitmap itself.
    return RealInterceptorChain(
        initialRequest = request,
        interceptors = interceptors,
        index = 0,
        request = request,
        options = options,
        eventListener = eventListener,
        isPlaceholderCached = cachedPlaceholder != null,
    ).proceed(request)
}
