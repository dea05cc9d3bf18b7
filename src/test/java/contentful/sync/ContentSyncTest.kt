/*
 * Runs the content sync against LocalServer, which is started before each test, and checks the
 * Room content database and its stored sync token. refresh drives one sync and waits for its
 * Boolean answer. The answer is true after a full sync and false for a delta that brings nothing
 * new. The tests cover a first sync, a delta that keeps the token and content, an unknown token
 * that ends in a full sync, and forceFullSync dropping the token.
 */
package contentful.sync

import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.run.LocalServer
import com.gartedor.fitness.MainApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The content sync the app runs at its start (ContentRefresher), into the content database the screens read. */
@RunWith(RobolectricTestRunner::class)
class ContentSyncTest {
    private val component = ApplicationProvider.getApplicationContext<MainApp>().generatedComponent() as AppComponent
    /**
     * These are lazy, so the sync and the token DAO are created inside a test, after setUp has
     * started the server.
     */
    private val sync by lazy { component.createUserSettingsProvider.get() }
    private val tokens by lazy { component.contentRoomDatabaseProvider.get().syncTokenDao() }

    @Before
    fun setUp() {
        LocalServer.ensureStarted()
    }

    /** Runs a refresh as MainActivity does and waits on the main looper for its answer. */
    private fun refresh(): Boolean {
        var answer: Boolean? = null
        sync.refresh { answer = it }
        // Idles the main looper, where the callback is delivered, for up to 20 seconds. If there
        // is still no answer by then, answer!! throws a NullPointerException.
        val end = System.currentTimeMillis() + 20000
        while (answer == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        return answer!!
    }

    private fun authors() = runBlocking { component.authorDataRepository().getAllAuthors() }

    @Test
    fun firstSyncFillsTheContentDatabaseAndKeepsTheSyncToken() {
        assertTrue(refresh())

        assertEquals(2, authors().size)
        val plan = runBlocking { component.planDataRepository().getPlanPreviews(listOf("plan-1", "plan-2")) }
        assertEquals(2, plan.size)
        assertTrue(runBlocking { tokens.getToken() }!!.startsWith("s"))
    }

    @Test
    fun nextSyncAsksOnlyForChangesSinceItsTokenAndKeepsTheContent() {
        refresh()
        val token = runBlocking { tokens.getToken() }

        assertFalse(refresh()) // a delta with nothing new saves nothing
        assertEquals(token, runBlocking { tokens.getToken() })
        assertEquals(2, authors().size)
    }

    @Test
    fun rejectedTokenFallsBackToAFullSyncAndForceFullSyncDropsTheToken() {
        refresh()
        // The server does not know this token, so the next refresh must fall back to a full sync
        // and store a new token starting with "s".
        runBlocking { tokens.saveToken("expired-token") }

        assertTrue(refresh())
        assertTrue(runBlocking { tokens.getToken() }!!.startsWith("s"))
        assertEquals(2, authors().size)

        sync.forceFullSync()
        // The token is polled for up to 5 seconds until it reads null. The authors are expected to
        // remain afterwards.
        val end = System.currentTimeMillis() + 5000
        while (runBlocking { tokens.getToken() } != null && System.currentTimeMillis() < end) Thread.sleep(20)
        assertNull(runBlocking { tokens.getToken() })
        assertNotNull(authors().firstOrNull())
    }
}
