/*
 * Holds only an internal logger, exposed as a read-only property.
 */
package app.datastore

import app.client.InternalLogger

class DataStoreFileHelper(
    val internalLogger: InternalLogger,
)
