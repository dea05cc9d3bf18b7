package app.plan4

/**
 * Equality compares both fields, so equal names with different slugs differ.
 */
data class WorkoutEquipmentDataModel(
  /**
   * The name of the equipment.
   */
  val name: String,
  /**
   * The slug of the equipment.
   */
  val slug: String,
)
