package handle

/**
 * Handed to EmailPasswordViewModel when it is built; the view model reads none of its members.
 */
class StateHandleHolder
