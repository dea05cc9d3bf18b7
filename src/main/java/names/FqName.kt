package names

/** A fully qualified name, such as a package or class name with dots. */
data class FqName(val asString: String) {
    override fun toString() = asString
}
