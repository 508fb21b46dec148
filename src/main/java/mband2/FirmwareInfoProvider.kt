/*
 * The Default provider returns the mutable companion defaultInfo, which stays all-null until
 * assigned, so getInfo reflects the value last stored there.
 */
package mband2

abstract class FirmwareInfoProvider {
    abstract fun getInfo(): SelraToInfo

    object Default : FirmwareInfoProvider() {
        override fun getInfo(): SelraToInfo = defaultInfo
    }

    companion object {
        val singleton: Default = Default

        var defaultInfo: SelraToInfo = SelraToInfo(null, null, null)
    }
}
