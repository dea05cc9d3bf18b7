package listeners

/** Screen state that is told to refresh, with a flag for the new state. */
interface ExplanationViewModel {
    fun update(flag: Boolean)
}
