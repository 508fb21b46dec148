package com.talratix.guarda.cv.session.ui.garteza.audio

/**
 * GarteZaAudioManager starts its last-star state at IDLE.
 */
internal enum class LastStarAudioPlayState { IDLE, WAITING_FOR_PREVIOUS_STARS, PLAY }
