/*
 * Goes from the progress tab's workout history to the share screen and checks what reaches
 * Android's share sheet. The first history row's toolbar menu starts sharing, the image list is
 * measured and laid out by hand at 1080 by 1080, and the "More" option starts a chooser wrapping
 * an ACTION_SEND intent. That intent's stream is a URI under the app's FileProvider authority, and
 * the image file written under the app's files must not be empty.
 */
package com.gartedor.fitness.ui.socialSharing

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import java.io.File
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.progress.ProgressTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SocialSharingFragmentTest {
    @Test
    fun sharingAWorkoutHandsItsImageToTheShareSheet() {
        val main = ProgressTab.open()
        val list = ProgressTab.openHistory(main)
        (ProgressTab.find(list.getChildAt(0)) { it is Toolbar } as Toolbar).menu.performIdentifierAction(R.id.share_workout, 0)
        ProgressTab.step()
        val screen = ProgressTab.screen(main) as SocialSharingFragment
        val images = screen.requireView().findViewById<RecyclerView>(R.id.secondary_list)
        images.measure(1080, 1080); images.layout(0, 0, 1080, 1080)

        (ProgressTab.find(screen.requireView()) { it is TextView && it.text == "More" }!!).performClick()

        // The chooser must be the next activity started after the "More" click.
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val image = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.gartedor.fitness.FileProvider", image.authority)
        assertTrue(File(main.filesDir, "external_files/share.png").length() > 0)
    }
}
