/*
 * Returns the per-index item lambda for a lazy list of exercise sets. It looks up items[index] and
 * derives three colors from whether that set's results have warnings. It then renders
 * ExerciseSetList when setList has entries, or ExerciseCardBackground when setList is empty. An
 * index outside items makes the list lookup throw.
 */
package app.session.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import exercise.results.ExerciseResultsSet
import app.compose.screen.ThemeLocals

fun SessionItemContent(
    items: List<ExerciseResultsSet>,
    showSkeleton: Boolean,
    showHeader: Boolean,
    showButton: Boolean,
    showTags: Boolean,
    showNotes: Boolean,
    onExpand: () -> Unit,
    onStart: () -> Unit,
    content: @Composable () -> Unit,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val exercises = items[index]
    val justifyAlignment = exercises.setList.isEmpty()
    val hasWarnings = exercises.exerciseResults.hasWarnings

    val backgroundColor = if (hasWarnings) {
        // With warnings, the background, stroke and action colors all become highlightColor.
        ThemeLocals.LocalAppColors.current.highlightColor
    } else {
        ThemeLocals.LocalAppColors.current.dimmedColor
    }
    val strokeColor = if (hasWarnings) {
        ThemeLocals.LocalAppColors.current.highlightColor
    } else {
        ThemeLocals.LocalAppColors.current.accentColor
    }
    val colorActionRequired = if (hasWarnings) {
        ThemeLocals.LocalAppColors.current.highlightColor
    } else {
        ThemeLocals.LocalAppColors.current.mutedColor
    }

    if (!justifyAlignment) {
        ExerciseSetList(
            index,
            exercises,
            backgroundColor,
            strokeColor,
            colorActionRequired,
            showSkeleton,
            showHeader,
            showButton,
            showTags,
            showNotes,
            onExpand,
            onStart,
            content,
        )
    } else {
        // The empty-set branch gets only backgroundColor and no onExpand; strokeColor and
        // colorActionRequired reach ExerciseSetList alone.
        ExerciseCardBackground(
            index,
            exercises,
            backgroundColor,
            showSkeleton,
            showHeader,
            showButton,
            showTags,
            showNotes,
            onStart,
            content,
        )
    }
}
