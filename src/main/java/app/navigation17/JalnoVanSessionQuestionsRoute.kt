/*
 * Navigation route carrying one JalnoVanForm.
 */
package app.navigation17

import app.navigation18.NavRoute
import bloom.navigation.model.JalnoVanForm
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed serial name keeps the encoded type name unchanged if this class moves.
 */
@Serializable
@SerialName("com.talratix.guarda.bloom.navigation.JalnoVanSessionScreens.JalnoVanSessionQuestionsRoute")
data class JalnoVanSessionQuestionsRoute(val jalnoVanForm: JalnoVanForm) : NavRoute()
