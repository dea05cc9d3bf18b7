/*
 * Opens the Explore tab, switches its pager to the fourth page and waits until a synced creator's
 * name shows. Tapping another creator must move the navigation to the author destination, which
 * shows that author's biography.
 */
package app.creators

import androidx.viewpager2.widget.ViewPager2
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.explore.ExploreTab
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Explore's Creators page lists the synced authors; a creator opens the author page. */
@RunWith(RobolectricTestRunner::class)
class CreatorsFragmentTest {
    @Test
    fun creatorsAreListedAndOneOpensTheAuthorPage() {
        val explore = ExploreTab()
        // Index 3 is the fourth page of the pager.
        explore.main.findViewById<ViewPager2>(R.id.viewPager).currentItem = 3
        explore.settle()
        explore.text("Sam Rivera")

        explore.tap("Alex Morgan")

        assertEquals(R.id.authorFragment, explore.nav.currentDestination?.id)
        explore.text("Alex has coached strength training for ten years and loves simple, effective programmes.")
    }
}
