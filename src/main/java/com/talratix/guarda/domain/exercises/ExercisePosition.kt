/*
 * Maps the two exercise positions to lowercase string ids.
 */
package com.talratix.guarda.domain.exercises

enum class ExercisePosition(val id: String) {
    STANDING(id = "standing"),
    UPRIGHT(id = "upright")
}
