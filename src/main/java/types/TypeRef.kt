package types

/** A reference to a type by its name. */
data class TypeRef(val typeName: String)
