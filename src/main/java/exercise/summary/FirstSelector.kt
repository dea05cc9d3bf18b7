package exercise.summary

/**
 * Selector for sorting comparison pairs
 */
class FirstSelector : Function1<Pair<Int, Double>, Comparable<Int>> {
    override fun invoke(p1: Pair<Int, Double>): Int {
        return p1.first
    }

}
