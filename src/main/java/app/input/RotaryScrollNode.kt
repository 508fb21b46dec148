/*
 * Declares no members of its own and only extends j_2 under this name.
 */
package app.input

import androidx.compose.ui.node.j_2

interface RotaryScrollNode : j_2
