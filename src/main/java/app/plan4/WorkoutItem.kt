/*
 * Requires each workout item to expose an id, name and image URL.
 */
package app.plan4

interface WorkoutItem {

  val id: String

  val name: String

  val imageUrl: String
}
