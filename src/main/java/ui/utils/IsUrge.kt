/*
 * True only for URGE; null or any other code gives false.
 */
package ui.utils

import com.talratix.guarda.domain.exercises.ExerciseCode

fun isUrge(code: ExerciseCode?): Boolean = code == ExerciseCode.URGE
