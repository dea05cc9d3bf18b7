package names

/** A simple (unqualified) declaration name. */
data class Name(val identifier: String) {
    override fun toString() = identifier
}
