/*
 * Extends Named with a ClassId and a valueName, either of which may be null.
 */
package kotlin.metadata.model

import names.ClassId
import names.Name

interface ClassLikeNamed : Named {
    val classId: ClassId?
    val valueName: Name?
}
