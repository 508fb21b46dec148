package app.fragment

import androidx.fragment.app.Fragment

/**
 * Base class for fragment-related exceptions.
 *
 * @property fragment The fragment the exception refers to.
 */
abstract class FragmentException(
    val fragment: Fragment,
    message: String?
) : RuntimeException(message)
