/*
 * Base for anything that has a name; the name is nullable here.
 */
package kotlin.metadata.model

import names.Name

interface Named {
    val name: Name?
}
