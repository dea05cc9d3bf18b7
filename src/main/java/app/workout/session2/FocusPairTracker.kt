/*
 * During composition, creates one remembered focus requester per set slot of each workout round
 * and pairs each one with the slot that should take focus next, appending these InputFocus pairs
 * to pairs. Slots are laid out exercise by exercise, so index = exercise × noOfSets + set;
 * sharedFocus is written by InputFocus.
 */
package app.workout.session2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import tracking2.TrackingRound

class FocusPairTracker {
    val pairs = arrayListOf<InputFocus>()
    val history = arrayListOf<InputFocus>()
    var roundCount = 0

    companion object {
        var sharedFocus: FocusRequester? = null
    }

    @Composable
    fun buildFocusPairs(trackingRoundsOfSet: List<TrackingRound>) {
        trackingRoundsOfSet.forEach { round ->
            val noOfSets = round.setGroups.maxOf { it.sets.size }
            val noOfExercises = round.setGroups.size
            val isSuperset = round.setGroups.size > 1
            val totalItems = noOfSets * noOfExercises

            // One remembered focus per set of every exercise in the round
            val roundFoci = mutableListOf<FocusRequester>()
            for (i in 1..totalItems) {
                roundFoci.add(remember { FocusRequester() })
            }
            val pairs = mutableListOf<InputFocus>()

            roundFoci.forEachIndexed { index, current ->
                var nextFocus: FocusRequester? = null

                when {
                    // In a superset focus moves to the same set of the next exercise,
                    // after the last exercise it wraps to the next set of the first one
                    isSuperset -> {
                        // With 3 sets and 2 exercises, index 1 moves to 4. Index 4 overflows and
                        // wraps to 2, the next set of the first exercise. Index 5, the last slot,
                        // gets no successor.
                        if (index + noOfSets < totalItems) {
                            nextFocus = roundFoci[index + noOfSets]
                        } else {
                            if ((index + 1) % noOfSets != 0) {
                                nextFocus = roundFoci[(index + 1) % noOfSets]
                            }
                        }
                    }
                    else -> {
                        // A single exercise chains its sets in order, and its last set has no
                        // successor.
                        if (index < (noOfSets - 1)) {
                            nextFocus = roundFoci[index + 1]
                        }
                    }
                }
                pairs.add(InputFocus(current, nextFocus))
            }

            this.pairs.addAll(pairs.toList())
        }
    }

}
