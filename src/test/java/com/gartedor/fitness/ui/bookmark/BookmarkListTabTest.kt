/*
 * Lists a bookmarked plan on the explore home's bookmarks screen and removes it with a full swipe.
 * listedPlan signs in, syncs content so names resolve, saves the bookmark and opens the list. Both
 * tests search the visible texts of the window for the plan's name.
 */
package com.gartedor.fitness.ui.bookmark

import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.gartedor.fitness.R
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.gartedor.fitness.ui.MainActivity
import com.gartedor.fitness.ui.MainScreen
import com.gartedor.fitness.ui.bookmark.view.BookmarkListAdapter
import com.gartedor.fitness.ui.Screens
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The explore home's bookmarks button (the first screen's) lists the user's bookmarks with the synced content's names. */
@RunWith(RobolectricTestRunner::class)
class BookmarkListTabTest {
    /**
     * Gathers texts depth first. A view that is not VISIBLE hides its whole subtree, so collapsed
     * rows do not count.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aBookmarkedPlanIsListed() {
        listedPlan()
    }

    @Test
    fun aBookmarkSwipedPastTheThresholdLeavesTheList() {
        val main = listedPlan()
        val list = main.findViewById<RecyclerView>(R.id.bookmarkListView)
        // Picks the row whose bound item has id "plan-1". first() fails if it is not laid out.
        val row = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
            .first { (it as? BookmarkListAdapter.BaseViewHolder)?.item?.id == "plan-1" }
        // ItemTouchHelper attaches as an item decoration, so it is found among the list's
        // decorations.
        val helper = (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
        // The swipe callback sits in a private field, read by reflection. This breaks if the
        // library renames mCallback.
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        // The finger has let go with the row dragged across the whole list.
        callback.onChildDraw(Canvas(), list, row, -list.width.toFloat(), 0f, ItemTouchHelper.ACTION_STATE_SWIPE, false)
        // The plan's name leaving the visible texts shows that the row was removed.
        Screens.await { "4-Week Strength Starter" !in texts(main.window.decorView) }
    }

    private fun listedPlan(): MainActivity {
        val signIn = Screens.signIn()
        signIn.signedInController()
        var synced: Boolean? = null
        // Without synced content, the bookmark would have no plan name to show.
        signIn.component.createUserSettingsProvider.get().refresh { synced = it }
        Screens.await { synced }

        // The bookmark goes into the signed-in user's realm, which MainActivity opens.
        val main = MainScreen.pastWhatsNew(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        // The write runs on the IO dispatcher and blocks until the bookmark is stored.
        runBlocking(Dispatchers.IO) { signIn.component.bookmarkRepositoryProvider.get().saveBookmarkedItem("plan-1", "plan") }
        Screens.await { main.findViewById<View>(R.id.logoImage) }.performClick() // the explore home's bookmarks button
        // Waits for the synced name, which proves that the bookmark and the content were joined.
        Screens.await { "4-Week Strength Starter" in texts(main.window.decorView) }
        return main
    }
}
