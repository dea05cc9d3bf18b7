/*
 * Carries the exercises chosen in the picker and whether they are added as one group, and turns
 * them into editable custom exercises. It is parcelled by hand: writeToParcel writes the count,
 * then each exercise, then the flag as 1 or 0. PickerResultCreator reads the same fields in the
 * same order, so the two must change together.
 */
package com.gartedor.fitness.ui.custom.exercise_picker

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.gartedor.fitness.common.model.MutableCustomExercise
import com.gartedor.fitness.common.model.MutableCustomExerciseStep
import com.gartedor.fitness.common.model.SimpleExercise
import kotlinx.parcelize.parcelableCreator

@Keep
data class PickerResult(
    val exercises: List<SimpleExercise>,
    val addAsGroup: Boolean,
) : Parcelable {
    fun exerciseGroups(): List<MutableCustomExercise> {
        // With three exercises, grouping gives one exercise holding three steps; otherwise it
        // gives three exercises of one step each. Every call generates fresh ids.
        return if (addAsGroup) {
            listOf(MutableCustomExercise(MutableCustomExercise.generateId(), ArrayList(exercises.map { MutableCustomExerciseStep.newInstance(it) })))
        } else {
            exercises.map { ex ->
                MutableCustomExercise(MutableCustomExercise.generateId(), arrayListOf(MutableCustomExerciseStep.newInstance(ex)))
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(exercises.size)
        exercises.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(if (addAsGroup) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PickerResult> = PickerResultCreator()
    }

    class PickerResultCreator : Parcelable.Creator<PickerResult> {
        override fun createFromParcel(parcel: Parcel): PickerResult {
            val exerciseCount = parcel.readInt()
            val exercises = (0 until exerciseCount).map {
                parcelableCreator<SimpleExercise>().createFromParcel(parcel)
            }
            // Any nonzero value reads as true.
            val addAsGroup = parcel.readInt() != 0
            return PickerResult(exercises, addAsGroup)
        }

        override fun newArray(size: Int): Array<PickerResult?> = arrayOfNulls(size)
    }
}
