package app.reflect

import Fm.c_2
import kotlin.jvm.functions.Function1
import kotlin.metadata.model.a_2
import kotlin.metadata.model.t_2

/**
 * A package with no members: every lookup returns an empty list or null.
 */
class EmptyPackageFragment(val fqName: c_2) : ReflectElement(), t_2 {
    override fun B(nameFilter: Function1<*, *>) = emptyList<Any>()

    override fun c() = fqName

    override fun getAnnotations() = emptyList<Any>()

    /**
     * Equality and hash depend only on fqName.
     */
    override fun equals(other: Any?) = other is EmptyPackageFragment && fqName == other.fqName

    override fun hashCode() = fqName.hashCode()

    override fun o() = emptyList<Any>()

    override fun q(fqName: c_2): a_2? = null

    override fun toString() = "${EmptyPackageFragment::class.java.name}: $fqName"
}
