/*
 * Names three card statuses; @Keep stops code shrinking from removing or renaming them.
 */
package com.talratix.guarda.login.logic.cardstatus

import androidx.annotation.Keep

@Keep
enum class CardNotAssociatedStatus {
    UNKNOWN, SCANNING, LOGIN
}
