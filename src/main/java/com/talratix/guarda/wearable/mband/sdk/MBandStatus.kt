/*
 * Connection states of the band link, covering both settled and in-transition phases.
 */
package com.talratix.guarda.wearable.mband.sdk

enum class MBandStatus {
    CONNECTED,
    CONNECTING,
    DISCONNECT,
    DISCONNECTING
}
