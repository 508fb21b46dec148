/*
 * Three unit kinds a session value can carry, with no data attached.
 */
package com.talratix.guarda.weekly.progress.report.ui.sessions

enum class SyteNixSessionUnit {
    PERCENTAGE, TIME, NUMBER
}
