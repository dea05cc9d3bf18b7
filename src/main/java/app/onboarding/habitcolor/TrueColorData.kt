/*
 * Holds a list of `GoalType` and `Int` pairs, and prints under the label "GS66YourTrueColorData".
 */
package app.onboarding.habitcolor

import com.gartedor.gartedor66.onboarding.model.GoalType

data class TrueColorData(val data: List<Pair<GoalType, Int>>) {
    override fun toString(): String {
        return "GS66YourTrueColorData(" +
            "data=$data" +
            ")"
    }
}
