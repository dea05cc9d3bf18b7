package helpers

/**
 * Held by the 66-day progress view model beside its challenge lookups; it maps no goals there yet.
 */
class GoalMapper
