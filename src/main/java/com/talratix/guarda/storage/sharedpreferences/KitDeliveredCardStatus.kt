/*
 * A three-way status for the kit-delivered card, with NONE as an option besides SHOW and HIDE.
 */
package com.talratix.guarda.storage.sharedpreferences

enum class KitDeliveredCardStatus {
    SHOW,
    HIDE,
    NONE,
}
