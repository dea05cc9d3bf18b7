/*
 * Element whose name, unlike the one in Named, cannot be null.
 */
package kotlin.metadata.model

import names.Name

interface NamedDescriptor : Element {
    val name: Name
}
