package pt.pelranor.algorithmsvision.movementevents

import kotlinx.serialization.Serializable

/**
 * Пустые данные события.
 * Используется там, где нет доп-информации.
 */
@Serializable
data object EmptyEventData : EventData
