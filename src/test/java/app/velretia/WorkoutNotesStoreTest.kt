package app.velretia

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import io.realm.Realm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The workout note the notes screen shows once the user saves it, through the store the app component builds. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WorkoutNotesStoreTest {

    @Test
    fun savedNoteReachesTheScreenObservingItsSession() = runBlocking(Dispatchers.IO) {
        // Off the main thread, as the screen's coroutines read it: realm notifications come at once.
        Realm.init(ApplicationProvider.getApplicationContext())
        val store = AppComponent.saveWorkoutUseCase(null)

        val shown = async { withTimeout(5000) { store.observeNote("session-1").first { it.isNotEmpty() } } }
        delay(500) // the screen observes before the user saves

        store.saveNote("session-1", "plan-1", "day-1", "Felt strong")
        assertEquals("Felt strong", shown.await())
    }
}
