package app.share

import com.gartedor.fitness.common.db.model.SavedCustomDay
import com.gartedor.fitness.common.model.MutableCustomDay
import io.realm.Realm

/**
 * A transaction which saves a [MutableCustomDay].
 */
class SaveCustomDayTransaction(
    private val changeHelper: ExerciseLibraryChangeHelper,
    private val day: MutableCustomDay,
) : Realm.Transaction {

    /**
     * Exercise changes and step replacement run first, inside the same transaction, so the day is
     * written after them.
     */
    override fun execute(realm: Realm) {
        changeHelper.saveNewExercises(realm)
        changeHelper.restoreDeletedExercises(realm)
        changeHelper.replaceStepsInDay(day, realm)

        val original = SavedCustomDay.Query.day(day.id, realm)
        // A day with an unused ID is stored under that ID.
        if (original == null) {
            SavedCustomDay.create(day, realm)
        } else {
            // The day already exists, so it is saved as a copy under a new ID
            val newDay = MutableCustomDay(
                id = MutableCustomDay.generateId(),
                customName = day.customName,
                dayNumber = day.dayNumber,
                about = day.about,
                exercises = day.exercises
            )
            // The copy keeps the name, day number, about text and exercises. The stored original
            // is left as it was.
            SavedCustomDay.create(newDay, realm)
        }
    }
}
