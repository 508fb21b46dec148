/*
 * Holds the event group id that logEvent adds when it is non-empty.
 */
package app.analytics6

class EventGroupIdManager {
    var eventGroupId: String = ""
}
