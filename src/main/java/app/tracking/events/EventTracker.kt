/*
 * Contract for recording a single event described by a category, an action and a label string.
 */
package app.tracking.events

interface EventTracker {

    fun track(category: String, action: String, label: String)
}
