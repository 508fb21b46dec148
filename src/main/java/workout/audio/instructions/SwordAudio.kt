/*
 * Defines fixed media units; forLanguage maps a language to an asset uri, so "de" or null yields
 * gen_858_en_v2.mp3.
 */
package workout.audio.instructions

import app.media2.MediaUnit

val bipStart = MediaUnit(
    id = "bipstart",
    uri = "asset:///bip_start_app_a9_en_v1.mp3",
)

// Unsupported languages fall back to English.
fun forLanguage(language: String?) = MediaUnit(
    id = "321",
    uri = "asset:///sword/gen_858_" + listOf(
        "en", "es", "fr", "pt",
    ).firstOrNull { it == language }.orEmpty().ifBlank { "en" } + "_v2.mp3",
)
