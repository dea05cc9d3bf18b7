/*
 * Descriptor with a Boolean arguments flag and an optional TypeList outerType.
 */
package kotlin.metadata.model

import app.reflect.TypeList

interface ClassDescriptorBase : Descriptor {
    val arguments: Boolean
    val outerType: TypeList?
}
