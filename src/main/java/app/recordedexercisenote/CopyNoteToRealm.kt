/*
 * A Realm transaction that stores a note and exposes the managed result through resultHolder to
 * code outside the transaction.
 */
package app.recordedexercisenote

import com.gartedor.fitness.data.recordedExerciseNote.realmmodel.RecordedExerciseNote
import io.realm.ImportFlag
import io.realm.Realm
import kotlin.jvm.internal.Ref

class CopyNoteToRealm(
    val resultHolder: Ref.ObjectRef<RecordedExerciseNote?>,
    val note: RecordedExerciseNote
): Realm.Transaction {

    override fun execute(realm: Realm) {
        // CHECK_SAME_VALUES_BEFORE_SET skips writing fields whose values are unchanged.
        val r = realm.copyToRealm(
            note, *arrayOf(
                ImportFlag.CHECK_SAME_VALUES_BEFORE_SET
            ))
        resultHolder.element = r
    }
}
