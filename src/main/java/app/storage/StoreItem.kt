package app.storage

/**
 * An entry of a key-value [app.callbacks3.Store], returned when a key is observed.
 */
interface StoreItem
