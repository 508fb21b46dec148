/*
 * Converts a deferred deeplink API response into its domain model by copying its key and query.
 */
package com.talratix.guarda.deeplink.deferred.mapper

import com.talratix.guarda.deeplink.deferred.DeferredDeeplink
import com.talratix.guarda.deeplink.deferred.DeferredDeeplinkResponse

fun DeferredDeeplinkResponse.toDomain(): DeferredDeeplink {
    return DeferredDeeplink(key, query)
}
