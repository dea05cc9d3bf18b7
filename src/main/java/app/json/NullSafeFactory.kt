/*
 * Supplies a GenericCollectionAdapter to Moshi only for ArrayList<T> with exactly one type
 * argument, built from the runtime class of T; any other type yields null so Moshi tries its next
 * factory.
 */
package app.json

import android.os.Build
import com.gartedor.fitness.common.json.adapters.GenericCollectionAdapter
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.ArrayList
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

/**
 * JsonAdapter factory that creates a [GenericCollectionAdapter] for `ArrayList` types with a
 * single type argument.
 */
class NullSafeFactory<TCollection : Collection<*>>(
  private val createEmptyCollection: () -> Collection<Any>
) : JsonAdapter.Factory {
  override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
    if (type !is ParameterizedType) return null

    val rawType = type.rawType
    if (TypeNames.getTypeName(rawType) != ArrayList::class.java.name) {
      return null
    }

    if (type.actualTypeArguments.size != 1) return null
    val typeArgument: Type = type.actualTypeArguments[0]
    // Class.forName needs a plain class name, so T must be non-generic; a name like
    // java.util.List<java.lang.String> would throw ClassNotFoundException.
    val classOfTypeArgument: Class<*> = Class.forName(TypeNames.getTypeName(typeArgument))

    @Suppress("UNCHECKED_CAST")
    return GenericCollectionAdapter(classOfTypeArgument as Class<Any>, moshi, createEmptyCollection)
  }

  private object TypeNames {
    fun getTypeName(type: Type): String {
      return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        // Before API 28 Type.getTypeName is unavailable, so toString gives e.g. "class
        // java.util.ArrayList", whose last word is the class name.
        type.typeName
      } else type.toString().split(" ").last()
    }
  }
}
