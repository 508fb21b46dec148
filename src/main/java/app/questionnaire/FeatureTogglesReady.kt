package app.questionnaire

import app.flags.FeatureToggles

/** Loki's configuration is ready to use: the feature is switched on. */
fun FeatureToggles.isReady(): Boolean = isLokiEnabled()
