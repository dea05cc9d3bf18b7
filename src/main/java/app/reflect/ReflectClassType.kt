package app.reflect

import dm.m_2
import java.lang.reflect.Type
import Nm.e_2
import kotlin.metadata.model.a_2
import kotlin.metadata.model.u_2

class ReflectClassType(private val reflectType: Class<*>) : TypeList(), u_2 {
    val annotationList: List<a_2> = emptyList()

    override fun getReflectType(): Type = reflectType

    override fun getAnnotations(): Collection<a_2> = annotationList

    /**
     * Void.TYPE maps to null; any other class resolves through its name.
     */
    override fun getType(): m_2? = if (reflectType == Void.TYPE) null else e_2.d(reflectType.name).i()
}
