/*
 * Declares an interface with no members, so implementing it requires nothing.
 */
package com.gartedor.contentful.sync.model

public interface ContentfulSyncable
