/*
 * Two exercise phases, rest and play, with no data attached.
 */
package com.talratix.guarda.workout.logic

enum class ExerciseState {
    REST, PLAY
}
