package app.storage.bloom

import devices.bloom.ConfirmFirmwareUpdateData

/**
 * Gives ObjectPreferenceAsync the full generic type of ConfirmFirmwareUpdateData through a Gson
 * TypeToken.
 */
class BloomPreferencesAdapter : com.google.gson.reflect.TypeToken<ConfirmFirmwareUpdateData>()
