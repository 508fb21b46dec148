/*
 * Supplies TelreVioSource values from remote config string keys, re-read on every property access.
 * The three structured values are parsed from JSON with fromJson2 and become null if the lookup,
 * the parse or the cast throws.
 */
package telrevio

import app.ext.fromJson2 as fromJson
import app.remoteconfig.RemoteConfigWrapper

internal class RemoteTelreVioSource(
    private val store: RemoteConfigWrapper,
) : TelreVioSource {

    /**
     * Raw string, returned without parsing or a try/catch.
     */
    override val modelsSource: String?
        get() = store.getString("cvModelsSource")

    override val visionAiNotSupportedInjuryAreas: VisionAINotSupportedInjuryAreas?
        get() = try {
            // A null or wrongly typed parse result makes this cast throw, so it also ends up as
            // null.
            fromJson(VisionAINotSupportedInjuryAreas::class.java, store.getString("visionAINotSupportedInjuryAreas")) as VisionAINotSupportedInjuryAreas
        } catch (e: Exception) {
            null
        }

    override val deviceCompatibilityRules: DeviceCompatibilityRules?
        get() = try {
            fromJson(DeviceCompatibilityRules::class.java, store.getString("cvDeviceCompatibilityRules")) as DeviceCompatibilityRules
        } catch (e: Exception) {
            null
        }

    override val thriveCvAvailableTfModels: ThriveCvAvailableTfModels?
        get() = try {
            fromJson(ThriveCvAvailableTfModels::class.java, store.getString("thriveCvAvailableTfModels")) as ThriveCvAvailableTfModels
        } catch (e: Exception) {
            null
        }

}
