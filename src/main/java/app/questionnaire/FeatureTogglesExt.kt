/*
 * True only when the toggle is enabled and not overridden.
 */
package app.questionnaire

import app.flags.FeatureToggles

fun FeatureToggles.isActive(): Boolean = isEnabled() && !isOverridden()
