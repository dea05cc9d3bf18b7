/*
 * Gives String the second name ContentfulEntryUrn; its values are plain, unchecked strings.
 */
package com.gartedor.contentful.sync.model

public typealias ContentfulEntryUrn = String
