/*
 * Runs the loyalty use cases from the app's own component under Robolectric. Each use case gets a
 * UserDataRepositoryImpl around a controller from SignIn.signedInController(). Each test asks for
 * its own controller, so no test relies on another's enrolment or log-out.
 */
package loyalty

import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.result.Result
import app.run.SignIn
import com.gartedor.fitness.MainApp
import com.gartedor.loyalty.onboarding.domain.model.LoyaltyConsentStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import user.UserDataRepositoryImpl

/** Loyalty membership (the consent service) and the signed-in user's points and tier, as the app component builds them. */
@RunWith(RobolectricTestRunner::class)
class LoyaltyMembershipTest {
    private val app = ApplicationProvider.getApplicationContext<MainApp>()
    private val component = app.generatedComponent() as AppComponent
    private val signIn = SignIn(component)

    @Test
    fun joiningAndLeavingTheProgrammeIsSavedWithTheConsentService() {
        val user = UserDataRepositoryImpl(signIn.signedInController(), app)
        // One status use case is built and then invoked after each change, so it is expected to
        // ask the consent service again on every call rather than keep its first answer.
        val status = component.loyaltyConsentStatusUseCase(user)
        runBlocking(Dispatchers.IO) {
            assertEquals(Result.Success(Unit), component.enrollMembershipUseCase(user).invoke())
            assertEquals(Result.Success(LoyaltyConsentStatus.OPTED_IN), status.invoke())

            assertEquals(Result.Success(Unit), component.optOutMembershipUseCase(user).invoke())
            assertEquals(Result.Success(LoyaltyConsentStatus.OPTED_OUT), status.invoke())
        }
    }

    @Test
    fun pointsAndTheColoursOfTheUsersTierComeFromTheLoyaltyService() {
        val user = UserDataRepositoryImpl(signIn.signedInController(), app)
        runBlocking(Dispatchers.IO) {
            val points = component.loyaltyPointsFunction(user).invoke()
            assertEquals(120, points.activePoints)
            assertEquals("Insider", points.upcomingTierName)
            // stubs/server/content.json: the user's tier 1 is "Member", whose gradient starts at #1A1A1A
            assertEquals("#1A1A1A", component.loyaltyTierContent(user).invoke().colours.backgroundGradientTop.colorHex)
        }
    }

    @Test
    fun afterLogOutTheConsentServiceRefusesAndTheStatusIsAnError() {
        val controller = signIn.signedInController()
        val status = component.loyaltyConsentStatusUseCase(UserDataRepositoryImpl(controller, app))
        // The status use case was built while signed in. Logging out afterwards is expected to
        // empty the stored access token and make its next call return Error(Unit).
        controller.logOut("test")

        assertEquals("", component.storedAccessToken())
        assertEquals(Result.Error(Unit), runBlocking(Dispatchers.IO) { status.invoke() })
    }
}
