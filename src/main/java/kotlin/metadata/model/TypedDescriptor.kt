/*
 * Descriptor whose type is a TypeRef that may be null.
 */
package kotlin.metadata.model

import types.TypeRef

interface TypedDescriptor : Descriptor {
    val type: TypeRef?
}
