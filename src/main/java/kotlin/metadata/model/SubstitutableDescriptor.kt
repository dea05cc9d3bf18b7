/*
 * Annotated element with an FqName sectionId and EmptyList items; substitute takes an (Any) -> Any
 * function and returns an EmptyList.
 */
package kotlin.metadata.model

import app.followalong.model.EmptyList
import names.FqName

public interface SubstitutableDescriptor : AnnotatedDescriptor, Element {
    public fun substitute(type: (Any) -> Any): EmptyList

    public val sectionId: FqName
    public val items: EmptyList
}
