/*
 * Exposes an optional ZalleNiaConfiguration and a dynamic gain switch.
 */
package app.zallenia

interface ZalleNiaSettings {
    fun getConfiguration(): ZalleNiaConfiguration?

    fun isDynamicGainEnabled(): Boolean
}
