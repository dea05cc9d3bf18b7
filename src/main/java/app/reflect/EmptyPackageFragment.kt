/*
 * Represents a Java package, identified only by its fully qualified name, that holds no classes,
 * subpackages or annotations, so every lookup returns an empty list, null or false.
 */
package app.reflect

import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.jvm.functions.Function1
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotation
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaPackage

class EmptyPackageFragment(private val fqName: FqName) : ReflectElement(), JavaPackage {
    override fun getClasses(nameFilter: (Name) -> Boolean) = emptyList<JavaClass>()

    override fun getFqName() = fqName

    override fun getAnnotations() = emptyList<JavaAnnotation>()

    override fun isDeprecatedInJavaDoc() = false

    /**
     * Equality and hash depend only on fqName, so two instances for the same name match as map
     * keys or set members.
     */
    override fun equals(other: Any?) = other is EmptyPackageFragment && fqName == other.fqName

    override fun hashCode() = fqName.hashCode()

    override fun getSubPackages() = emptyList<JavaPackage>()

    override fun findAnnotation(fqName: FqName): JavaAnnotation? = null

    override fun toString() = "${EmptyPackageFragment::class.java.name}: $fqName"
}
