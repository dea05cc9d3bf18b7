/*
 * Tests RestTimerUseCase on its own, wired by hand to a fresh in-memory train-progress database
 * through TrainRestTimerInProgressRepositoryImpl. The plain Application is configured, so the
 * app's dependency graph is not built. startWorkout seeds an in-progress workout row; without one,
 * the defaults are expected.
 */
package train.resttimer

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.train.usecases.RestTimerUseCase
import com.gartedor.train.database.TrainProgressDatabase
import core.utils.SystemDateProvider
import entity.TrainWorkoutInProgressProperties
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import timer.RestTimerMode

/** The rest timer's settings as the train screen reads and changes them in the train-progress database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RestTimerUseCaseTest {
    private lateinit var db: TrainProgressDatabase
    private lateinit var useCase: RestTimerUseCase

    @Before
    fun setUp() {
        // A new in-memory database is built before every test and closed after it, so no test sees
        // another's rows. Main-thread queries are allowed because the DAO is called straight from
        // the test thread.
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), TrainProgressDatabase::class.java)
            .allowMainThreadQueries()
            .build()
        useCase = RestTimerUseCase(TrainRestTimerInProgressRepositoryImpl(db.trainWorkoutDao()), SystemDateProvider())
    }

    @After
    fun tearDown() {
        db.close()
    }

    private fun startWorkout(mode: String, duration: Long) = runBlocking {
        // Only mode and duration vary between tests. The same duration is passed twice, and the
        // first test expects it back as remainingTime (90000).
        db.trainWorkoutDao().insertWorkout(
            TrainWorkoutInProgressProperties(
                "workout-1", "CMS", null, null, Date(), null, mode, false, "Idle", duration, duration, null, null,
            ),
        )
    }

    @Test
    fun storedSettingsAreReadBackAndNoTimerRunsBeforeItIsStarted() = runBlocking {
        startWorkout("Manual", 90000L)

        val config = useCase.getRestTimerConfigurationData()

        assertEquals(RestTimerMode.Manual, config.restTimerMode)
        assertEquals(90000L, config.remainingTime)
        assertFalse(config.isTimerRunning)
    }

    @Test
    fun addedTimeIsStoredAsTheActiveDuration() = runBlocking {
        startWorkout("Auto", 60000L)

        // Adding 15000 to the stored 60000 is expected to save an active duration of 75000.
        useCase.updateActiveDuration(15000L)

        assertEquals(75000L, useCase.trainRestTimerInProgressRepository.getRestTimerData().activeDuration)
    }

    @Test
    fun withoutAWorkoutInProgressTheDefaultsApply() = runBlocking {
        val config = useCase.getRestTimerConfigurationData()

        assertEquals(RestTimerDefaults.TRAIN_REST_DEFAULT_MODE, config.restTimerMode)
        assertEquals(60000L, config.remainingTime)
    }
}
