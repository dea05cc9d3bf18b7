package app.realm.transactions

/**
 * The recently used exercise queries RealmRecentlyUsedExerciseFacade holds; it reads its realm
 * directly, so nothing is called on this yet.
 */
class RecentlyUsedExerciseRealmQueries
