package io

import app.layout.RemappingEncoder

/**
 * The thumbnail is null until a trainer loads, or when none is selected.
 */
data class AvailabilityFormsUiState(
    val trainerThumbnailUrl: String? = null,
) : RemappingEncoder(5)
