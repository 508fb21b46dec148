package com.talratix.guarda.cv.session.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.compose.screen.ThemeLocals

/** The execution bar's label before tracking starts: the repetitions as "done / target". */
@Composable
fun ExerciseRepetitionsLabel(exerciseListSize: Int, maxRepetitions: Int) {
    Text(
        text = "$maxRepetitions / $exerciseListSize",
        color = ThemeLocals.colors.current.primaryText,
        style = ThemeLocals.typography.current.title,
    )
}
