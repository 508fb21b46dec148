/*
 * Navigation route holding a BloomSessionType and a BloomSessionEntryPoint.
 */
package app.navigation17

import app.navigation18.NavRoute
import com.talratix.guarda.domain.session.BloomSessionEntryPoint
import com.talratix.guarda.domain.session.BloomSessionType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Its fixed serial name keeps the encoded type name unchanged if the class moves.
 */
@Serializable
@SerialName("com.talratix.guarda.bloom.navigation.CommonSessionScreens.NextSessionLoadRoute")
data class NextSessionLoadRoute(
    val sessionType: BloomSessionType,
    val entryPoint: BloomSessionEntryPoint,
) : NavRoute()
