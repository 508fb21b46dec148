/*
 * Declares a class whose protected constructor passes two nulls to DefaultsBase.
 */
package app.exercise2

class ExerciseMappingDefaults protected constructor() : DefaultsBase(null, null)
