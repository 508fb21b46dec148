package core

/**
 * Held lazily by MemberApplication; the first commit reads nothing from it.
 */
class AppDependency
