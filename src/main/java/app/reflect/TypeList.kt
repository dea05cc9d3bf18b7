package app.reflect

/** Base of the types read by reflection. */
abstract class TypeList
