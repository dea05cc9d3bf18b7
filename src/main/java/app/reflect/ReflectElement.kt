package app.reflect

/** Base of the elements read by reflection. */
abstract class ReflectElement
