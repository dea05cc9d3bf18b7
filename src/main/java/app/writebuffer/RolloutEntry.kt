package app.writebuffer

/** A rollout assignment as kept with the crash metadata. */
interface RolloutEntry
