/*
 * Named element that exposes its data as a non-null TypeList.
 */
package kotlin.metadata.model

import app.reflect.TypeList

interface TypeAliasDescriptor : Named {
    val data: TypeList
}
