/*
 * Three workout kinds; their ordinals and names follow the order declared below.
 */
package com.talratix.guarda.workout.logic.mapper

enum class WorkoutCategory {
    WORKOUT, CLASS, CARDIO
}
