/*
 * Enumerates single axes, coordinate planes, and ALL as selectable domains.
 */
package com.alnotor.math

enum class ProjectionDomain {
    AXIS_X, AXIS_Y, AXIS_Z,
    PLANE_XY, PLANE_XZ, PLANE_YZ,
    ALL
}
