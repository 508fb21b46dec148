/*
 * Abstract middle layer that the lifecycle exceptions extend, forwarding both arguments to
 * FragmentException.
 */
package app.fragment

import androidx.fragment.app.Fragment

abstract class FragmentLifecycleException(fragment: Fragment, message: String?) :
    FragmentException(fragment, message)
