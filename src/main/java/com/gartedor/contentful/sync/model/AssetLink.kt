/*
 * Models a link whose sys reference can be read either through Moshi or, via parse, from an
 * untyped nested map.
 */
package com.gartedor.contentful.sync.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AssetLink(val sys: ContentfulEntryLink.Reference) {
  companion object {
    fun parse(field: Any?): AssetLink? {
      val sysField = (field as? Map<*, *>)?.get("sys") as? Map<*, *> ?: return null
      val sysTypeField = sysField["type"] as? String
      val sysIdField = sysField["id"] as? String
      val sysLinkTypeField = sysField["linkType"] as? String

      // All three keys must be strings. A missing key, or one of another type such as a numeric
      // id, makes parse return null instead of throwing.
      return if (sysTypeField != null && sysIdField != null && sysLinkTypeField != null) {
        AssetLink(ContentfulEntryLink.Reference(
          type = sysTypeField,
          id = sysIdField,
          linkType = sysLinkTypeField
        ))
      } else {
        null
      }
    }
  }
}
