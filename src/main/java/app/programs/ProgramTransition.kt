/*
 * Gathers the sections of a program transition into one value, each of them optional.
 */
package app.programs

/**
 * Every section defaults to null and isProgramFinished to false, so ProgramTransition() is empty,
 * and readers must null-check each section.
 */
data class ProgramTransition(val configs: Configs? = null,
                             val intro: Intro? = null,
                             val ptInfo: PtInfo? = null,
                             val sessionsCompleted: SessionsCompleted? = null,
                             val starsEarned: StarsEarned? = null,
                             val exerciseTime: ExerciseTime? = null,
                             val badgesEarned: BadgesEarned? = null,
                             val onCall: OnCall? = null,
                             val kitReturn: KitReturn? = null,
                             val isProgramFinished: Boolean = false)
