package app.train.progress

/** Whether the stored workout in progress is still being done or already finished. */
enum class Status {
    NOT_COMPLETED,
    COMPLETED,
}
