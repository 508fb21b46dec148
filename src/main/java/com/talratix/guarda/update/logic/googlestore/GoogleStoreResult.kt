/*
 * Closed set of store update-check outcomes, each a stateless singleton retained by @Keep.
 */
package com.talratix.guarda.update.logic.googlestore

import androidx.annotation.Keep

@Keep
sealed class GoogleStoreResult {
    @Keep
    data object UpdateAvailable : GoogleStoreResult()

    @Keep
    data object UpdateNotAvailable : GoogleStoreResult()

    @Keep
    data object UnknownError : GoogleStoreResult()
}
