package names

/** Identifies a class by its package and its relative (possibly nested) name. */
data class ClassId(val packageFqName: FqName, val relativeClassName: FqName) {
    override fun toString() = "$packageFqName/$relativeClassName"
}
