/*
 * Lists seventeen demographics question types, from height and weight to pregnancy, restrictions,
 * job, injury and compensation details.
 */
package com.talratix.guarda.enrollment.ui.step.demographics

enum class StepQuestionType {
    COMPLICATION_DETAILS,
    CURRENT_JOB,
    EDUCATION,
    EMPLOYMENT_STATUS,
    EXERCISE_RESTRICTION,
    GENDER,
    VAGINAL_ANATOMY,
    HEIGHT,
    POTENTIAL_COMPLICATION,
    PREGNANCY_STATUS,
    PRONOUN,
    RACE,
    RESTRICTION_DETAILS,
    WEIGHT,
    WEEKS_PREGNANT,
    WORK_INJURY,
    WORKERS_COMPENSATION
}
