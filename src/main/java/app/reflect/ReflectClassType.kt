/*
 * Wraps a reflected primitive class, including void, as a Java primitive type that never carries
 * annotations.
 */
package app.reflect

import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType
import java.lang.reflect.Type
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotation
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaPrimitiveType
import kotlin.reflect.jvm.internal.impl.name.FqName

class ReflectClassType(private val reflectType: Class<*>) : TypeList(), JavaPrimitiveType {
    val annotationList: List<JavaAnnotation> = emptyList()

    override fun getReflectType(): Type = reflectType

    override fun getAnnotations(): Collection<JavaAnnotation> = annotationList

    override fun findAnnotation(fqName: FqName): JavaAnnotation? = null

    override fun isDeprecatedInJavaDoc() = false

    /**
     * Void.TYPE maps to null because void has no primitive type; any other class is looked up by
     * its JVM name, such as "int", and the matching primitive type is returned.
     */
    override fun getType(): PrimitiveType? = if (reflectType == Void.TYPE) null else JvmPrimitiveType.get(reflectType.name).getPrimitiveType()
}
