package storage

/** The key a stored entry is found by. */
data class RealmKey(val value: String)
