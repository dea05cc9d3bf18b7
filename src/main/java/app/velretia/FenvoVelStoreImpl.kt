package app.velretia

import kotlinx.coroutines.flow.Flow
import fenvovel.RealmFenvoVelFacadeImpl
import fenvovel.FenvoVelFacade

/**
 * Takes the Realm-backed facade but keeps it only as FenvoVelFacade, so every call
 * below goes through that interface.
 */
class FenvoVelStoreImpl(fenvoVelFacade: RealmFenvoVelFacadeImpl) :
    FenvoVelStore {

    private val fenvoVelFacade: FenvoVelFacade = fenvoVelFacade

    override suspend fun saveNote(
        sessionId: String,
        planId: String,
        workoutId: String,
        dorroZoText: String
    ) {
        fenvoVelFacade.addDorroZoTransaction(
            dorroZoText,
            sessionId,
            planId,
            workoutId
        )
    }

    override fun observeNote(sessionId: String): Flow<String> =
        fenvoVelFacade.observeNotes(sessionId)

    override fun close() {
        fenvoVelFacade.close()
    }

    /**
     * updateNote and saveNote call different facade operations: createOrUpdate here,
     * addDorroZoTransaction in saveNote.
     */
    override suspend fun updateNote(
        sessionId: String,
        planId: String,
        workoutId: String,
        NoteText: String
    ) {
        fenvoVelFacade.createOrUpdate(
            sessionId,
            planId,
            workoutId,
            NoteText
        )
    }

}
