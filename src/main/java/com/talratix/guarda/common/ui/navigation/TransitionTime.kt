/*
 * Three transition lengths, Short, Medium and Long, with no attached values.
 */
package com.talratix.guarda.common.ui.navigation

enum class TransitionTime {
    Short,
    Medium,
    Long
}
