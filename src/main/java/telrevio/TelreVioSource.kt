/*
 * Read-only contract for remotely configured model source and compatibility values, each possibly
 * null.
 */
package telrevio

interface TelreVioSource {
    val modelsSource: String?
    val visionAiNotSupportedInjuryAreas: VisionAINotSupportedInjuryAreas?
    val deviceCompatibilityRules: DeviceCompatibilityRules?
    val thriveCvAvailableTfModels: ThriveCvAvailableTfModels?
}
