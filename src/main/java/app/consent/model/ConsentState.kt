package app.consent.model

/** Whether a consent kept by the server (null when never answered) starts checked. */
fun toConsentState(accepted: Boolean?): Boolean = accepted == true
