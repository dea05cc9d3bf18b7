/*
 * Extension functions that resolve a linked video entry to its URL through the store argument, one
 * returning an android Uri and one a java.net.URL.
 */
package com.gartedor.fitness.cms.contentful.model

import android.net.Uri
import com.app.cms.repository.ContentfulPersistenceRepository
import com.gartedor.contentful.sync.model.ContentfulEntryLink
import com.gartedor.contentful.sync.model.ContentfulLocalisedField
import com.gartedor.contentful.sync.model.ContentfulNullableLocalisedField
import java.net.MalformedURLException
import java.net.URL

public fun ContentfulPersistenceRepository.getOptionalVideoUri(
	field: ContentfulNullableLocalisedField<ContentfulEntryLink>?, store: ContentfulPersistenceRepository
): Uri? {
	// Returns null early when the field, its value or the link's sys id is null; a URL missing
	// from the store also gives null.
	val url = store.getUrl(field?.value?.sys?.id ?: return null, ContentfulVideo::class.java)
	return url?.let { Uri.parse(it) }
}

@Throws(MalformedURLException::class)
public fun ContentfulPersistenceRepository.getVideoUrl(
	field: ContentfulLocalisedField<ContentfulEntryLink>?, store: ContentfulPersistenceRepository
): URL? {
	// A null field gives null, and a stored string that is not a valid URL makes URL() throw
	// MalformedURLException.
	val videoUrl = if (field != null) store.getUrl(
	    field.value.sys.id,
	    ContentfulVideo::class.java) else null
	return videoUrl?.let {
		URL(it)
	}
}
