package wearable

/**
 * Base of the readings a wearable hands over (app.wearable.data), so they travel in one list.
 */
abstract class WearableData
