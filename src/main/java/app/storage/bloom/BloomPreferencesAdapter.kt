package app.storage.bloom

import devices.bloom.ConfirmFirmwareUpdateData

/**
 * Used by BloomPreferences as the adapter for the confirmFirmwareUpdateData value.
 */
class BloomPreferencesAdapter : q9.a_2<ConfirmFirmwareUpdateData>()
