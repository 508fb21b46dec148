/*
 * Marker interface with no members, used as the bound for `GenericTaskCode`'s info type.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

interface GenericTaskInfo
