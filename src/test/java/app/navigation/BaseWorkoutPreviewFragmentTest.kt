/*
 * Opens the main screen with synced content and navigates straight to a community workout preview.
 * It waits until the product carousel is visible and its Compose content shows a product title.
 * Tapping the carousel must start an activity whose data is that product's store link.
 */
package app.navigation

import android.net.Uri
import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.navigation.Navigation
import app.di.ActionViewCommunityWorkout
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.MainScreen
import com.gartedor.fitness.ui.Screens
import com.gartedor.fitness.ui.communityworkouts.CommunityWorkoutPreviewFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** With product recommendations on, a workout preview shows the shop's products; a tapped product opens its store link. */
@RunWith(RobolectricTestRunner::class)
class BaseWorkoutPreviewFragmentTest {
    @Test
    fun aPreviewShowsProductsAndATapOpensTheProduct() {
        val main = MainScreen.open(syncContent = true).second
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        // Navigating directly skips the lists; the preview fragment appears asynchronously, so it
        // is awaited as the host's primary navigation fragment.
        Navigation.findNavController(main, R.id.nav_host_fragment).navigate(ActionViewCommunityWorkout("com-1", "", "explore"))
        val preview = Screens.await { host.childFragmentManager.primaryNavigationFragment as? CommunityWorkoutPreviewFragment }
        val carousel = Screens.await { preview.binding?.takeIf { it.plpCarouselView.visibility == View.VISIBLE } }.settingsLayout.composeView
        // Walks the unmerged semantics tree depth first, collecting each node's Text values and
        // then its children's, so titles nested inside rows are found.
        fun texts(node: SemanticsNode): List<String> =
            node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } + node.children.flatMap(::texts)
        Screens.await { "Training T-Shirt - Black" in texts((carousel.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode) }

        Screens.tap(carousel)
        // nextStartedActivity is null until the tap's activity starts, so await keeps polling it.
        val opened = Screens.await { shadowOf(main.application).nextStartedActivity }
        assertEquals(Uri.parse("gsshop://products/view?id=SKU-9001"), opened.data)
    }
}
