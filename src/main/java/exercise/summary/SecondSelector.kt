package exercise.summary

/**
 * Selector for sorting comparison pairs
 */
class SecondSelector : Function1<Pair<Int, Double>, Comparable<Double>> {
    override fun invoke(p1: Pair<Int, Double>): Double {
        return p1.second
    }

}
