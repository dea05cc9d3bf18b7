package app.scoping

/**
 * Marker for objects that hand out coroutine dispatchers.
 */
interface CommunityWorkoutDetails
