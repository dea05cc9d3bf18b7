package app.bookmark2

/**
 * State of a bookmark removed by swipe: soft-deleted while its undo is offered, or undone.
 */
enum class SoftDeleteState {
    SOFT_DELETED,
    UNDONE
}
