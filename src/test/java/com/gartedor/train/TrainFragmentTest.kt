package com.gartedor.train

import android.content.Intent
import android.graphics.Rect
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.lifecycle.viewModelScope
import androidx.navigation.Navigation
import app.di.ActionLaunchTrain
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.MainActivity
import com.gartedor.fitness.ui.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import androidx.test.platform.app.InstrumentationRegistry
import com.gartedor.train.services.RestTimerForegroundService
import timer.RestTimerMode
import train.resttimer.RestTimerConfigState
import com.gartedor.train.TrainScreen.all
import com.gartedor.train.TrainScreen.click
import com.gartedor.train.TrainScreen.clickables
import com.gartedor.train.TrainScreen.frame
import com.gartedor.train.TrainScreen.openTypeSelection
import com.gartedor.train.TrainScreen.root
import com.gartedor.train.TrainScreen.startWorkout
import com.gartedor.train.TrainScreen.texts
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject

/** The train screen of a started workout: with the new train flow on, it opens again when the app reopens; its rows
 * show the exercises' names whole; finishing it opens its summary; the screen listens for the power saver. */
@RunWith(RobolectricTestRunner::class)
class TrainFragmentTest {
    @Test
    fun theWorkoutInProgressOpensAgainOnTheTrainScreenWhenTheAppReopens() {
        startWorkout()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val train = Screens.await { (host.childFragmentManager.primaryNavigationFragment as? TrainFragment)?.view as? ComposeView }
        Screens.await { "PUSH-UP" in texts(root(train)) }
    }

    @Test
    fun finishingWithATickedSetOpensTheWorkoutsSummary() {
        val (main, train) = startWorkout()
        val row = clickables(root(train)).first { "12 items" in texts(it) } // the main part's first set
        click(clickables(row).first { it.config.getOrElseNullable(SemanticsProperties.Role) { null } == Role.Button }) // its tick box
        Screens.await { clickables(root(train)).firstOrNull { "DONE" in texts(it) } }.let(::click)

        // Not every set is ticked, so the app asks before it completes the workout.
        val okay = main.getString(R.string.resttimer_dialog_okay)
        val dialog = Screens.await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        click(clickables(root(dialog.window!!.decorView)).first { okay in texts(it) })

        val nav = Navigation.findNavController(main, R.id.nav_host_fragment)
        Screens.await { nav.currentDestination?.id == R.id.viewCompletedWorkoutFragment }
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val summary = Screens.await { host.childFragmentManager.primaryNavigationFragment?.view }
        fun shown(v: View): List<String> = (v as? TextView)?.let { listOf(it.text.toString()) } ?: (0 until ((v as? ViewGroup)?.childCount ?: 0)).flatMap { shown((v as ViewGroup).getChildAt(it)) }
        assertTrue(shown(summary).containsAll(listOf("Full Body Foundations", "PLANK"))) // the timed warm-up
        val date = Screens.bounds(summary.findViewById(R.id.title_text)) // the date line, not drawn over by the sticky section title
        val sticky = summary.findViewById<View>(R.id.section_layout)
        assertTrue(!date.isEmpty && !(sticky.isShown && Rect.intersects(Screens.bounds(sticky), date)))
    }

    /** The check list's rows show the exercises' names whole: a name's lines break only between its words. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theRowsShowTheExerciseNamesWhole() {
        val (main, train) = startWorkout()
        frame(train)
        val names = all(root(train)).filter { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text in listOf("PLANK", "AIR SQUAT") } }
        assertTrue(names.isNotEmpty())
        for (name in names) {
            val layout = mutableListOf<TextLayoutResult>().also { name.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(it) }.single()
            val text = layout.layoutInput.text.text
            assertTrue(text, (0 until layout.lineCount - 1).all { text[layout.getLineEnd(it) - 1] == ' ' })
        }
        // Cancelled as the screen's footer does: left in progress, the workout opens again on the main screen of the next
        // natively drawn test in this JVM (BetaProgrammeFragmentTest's profile never shows).
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val model = (host.childFragmentManager.primaryNavigationFragment as TrainFragment).trainViewModel
        model.viewModelScope.launch { model.onCancelWorkoutConfirmedClicked() }.let { job -> Screens.await { job.isCompleted } }
    }

    /** A tracked set of the workout's second round, its weight and reps typed and ticked, is saved with the finished workout
     * (the tracked type picked on the way from the preview's start). */
    @Test
    fun aTickedSetOfALaterRoundIsSavedWithItsWeightAndReps() {
        val (main, train) = startWorkout(R.string.workout_type_tracked_title)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        (host.childFragmentManager.primaryNavigationFragment as TrainFragment).trainViewModel.onRestTimerAutoStartToggled(false) // no rest sheet after the tick
        val lunge = all(root(train)).single { group -> group.children.any { "DUMBBELL LUNGE" in it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { t -> t.text } } }
        val (weight, reps) = all(lunge).filter { SemanticsProperties.EditableText in it.config } // its first set's fields
        weight.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("22.5"))
        reps.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("9"))
        click(lunge.children.first { it.config.getOrElseNullable(SemanticsProperties.Role) { null } == Role.Button }) // its tick box
        Screens.await { clickables(root(train)).firstOrNull { "DONE" in texts(it) } }.let(::click)
        val dialog = Screens.await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        click(clickables(root(dialog.window!!.decorView)).first { main.getString(R.string.resttimer_dialog_okay) in texts(it) })
        Screens.await { Navigation.findNavController(main, R.id.nav_host_fragment).currentDestination?.id == R.id.viewCompletedWorkoutFragment }

        val sessions = runBlocking { Screens.signIn().component.workoutSessionRepository().getCompletedWorkoutsForPeriod(Date(0), Date()) }
        val lunges = sessions.flatMap { it.recordedExercises }.filter { it.name == "Dumbbell Lunge" }.flatMap { it.sets }
        assertEquals(listOf(9 to 22.5), lunges.map { it.reps to it.weighInKg })
    }

    /** On a device whose locale writes decimals after a comma, a weight typed so is read and shown without its trailing
     * zero once its set is ticked. */
    @Test
    fun aWeightTypedWithTheLocalesDecimalCommaIsShortenedWhenItsSetIsTicked() {
        val locale = Locale.getDefault()
        Locale.setDefault(Locale.GERMANY)
        try {
            val (main, train) = startWorkout(R.string.workout_type_tracked_title)
            val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            (host.childFragmentManager.primaryNavigationFragment as TrainFragment).trainViewModel.onRestTimerAutoStartToggled(false)
            fun lunge() = all(root(train)).single { group -> group.children.any { "DUMBBELL LUNGE" in it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { t -> t.text } } }
            all(lunge()).first { SemanticsProperties.EditableText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("22,50"))
            click(lunge().children.first { it.config.getOrElseNullable(SemanticsProperties.Role) { null } == Role.Button }) // its tick box
            Screens.await { all(lunge()).first { SemanticsProperties.EditableText in it.config }.config[SemanticsProperties.EditableText].text == "22,5" }
        } finally {
            Locale.setDefault(locale)
        }
    }

    /** A superset whose second exercise has a set more than its first (the content's push-up given a fourth, as the
     * content could serve it) shows every set of both on the tracked screen. */
    @Test
    fun aSupersetsLongerSecondExerciseShowsAllItsSets() {
        val (main, selection) = openTypeSelection()
        val content = Screens.signIn().component.contentRoomDatabaseProvider.get().openHelper.writableDatabase
        val data = content.query("SELECT exercisesData FROM Workout WHERE id = ?", arrayOf("wo-full-body")).use { it.moveToFirst(); JSONArray(it.getString(0)) }
        data.getJSONObject(0).getJSONArray("details").getJSONObject(1).getJSONArray("reps").put(JSONObject(mapOf("min" to 8, "max" to 10)))
        content.execSQL("UPDATE Workout SET exercisesData = ? WHERE id = ?", arrayOf(data.toString(), "wo-full-body"))
        for (label in listOf(main.getString(R.string.workout_type_tracked_title), main.getString(R.string.workout_type_confirm_cta).uppercase()))
            click(Screens.await { clickables(root(selection)).firstOrNull { label in texts(it) } })
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val train = Screens.await { (host.childFragmentManager.primaryNavigationFragment as? TrainFragment)?.view as? ComposeView }
        val pushUp = Screens.await { all(root(train)).singleOrNull { group -> group.children.any { "PUSH-UP" in it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { t -> t.text } } } }
        assertEquals(4, all(pushUp).count { it.config.getOrElseNullable(SemanticsProperties.Role) { null } == Role.Button }) // a tick box a set
    }

    /** When the power saver is switched on, the battery optimisation request opens. */
    @Test
    fun switchingOnThePowerSaverAsksToIgnoreBatteryOptimisations() {
        Screens.signIn().signedInController()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        Navigation.findNavController(main, R.id.nav_host_fragment)
            .navigate(ActionLaunchTrain("wo-full-body", null, null, false, "explore", null, "Full Body Foundations", "Alex Morgan"))
        Screens.await { (host.childFragmentManager.primaryNavigationFragment as? TrainFragment)?.view }
        ShadowLooper.idleMainLooper()

        shadowOf(main.getSystemService(PowerManager::class.java)).setIsPowerSaveMode(true)
        main.sendBroadcast(Intent(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED))
        val request = Screens.await {
            generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.action == Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS }
        }
        assertEquals("package:" + main.packageName, request.dataString)
    }

    /** Leaving the app while a rest timer counts down hands it to the foreground service and its notification. */
    @Test
    fun leavingTheAppDuringARestTimerStartsTheTimerServiceWithItsNotification() {
        val (main, _) = startWorkout()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val model = (host.childFragmentManager.primaryNavigationFragment as TrainFragment).trainViewModel
        model.onTimerPrimaryButtonClicked(RestTimerConfigState(RestTimerMode.Auto, 60000L, 60000L, false)) // the sheet's start
        Screens.await { model.isRestTimerRunning() }
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(main); callActivityOnStop(main) } // the app goes to the background

        val started = shadowOf(main.application).nextStartedService
        assertEquals("com.gartedor.train.startforeground", started.action)
        val controller = Robolectric.buildService(RestTimerForegroundService::class.java, started).create().startCommand(0, 1)
        assertEquals(10101, shadowOf(controller.get()).lastForegroundNotificationId)
        controller.destroy()
    }
}
