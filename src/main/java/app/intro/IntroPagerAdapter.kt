/*
 * Supplies an intro view pager with five fixed slides, each inflated from one layout and filled
 * with a title and a summary string. The inflated view itself is the page key, so the identity
 * check and the removal both work on that view.
 */
package app.intro

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.gartedor.fitness.R

class IntroPagerAdapter : PagerAdapter() {

    val pages = arrayOf(
        Slide(
            R.string.intro_screen_title_1,
            R.string.intro_screen_summary_1
        ),
        Slide(
            R.string.intro_screen_title_2,
            R.string.intro_screen_summary_2
        ),
        Slide(
            R.string.intro_screen_title_3,
            R.string.intro_screen_summary_3
        ),
        Slide(
            R.string.intro_screen_title_4,
            R.string.intro_screen_summary_4
        ),
        Slide(
            R.string.intro_screen_title_5,
            R.string.intro_screen_summary_5
        )
    )

    /**
     * Holds string resource ids rather than text, and each id is resolved when its page is
     * instantiated.
     */
    class Slide(val titleRes: Int, val descriptionRes: Int)

    override fun getCount(): Int {
        return pages.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Pages are keyed by the view returned from instantiateItem, so reference identity is the
        // match test.
        return view === `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(container.context)

        // Inflating with attachToRoot false returns the page view itself, which is then added to
        // the container exactly once.
        val layout = inflater.inflate(R.layout.fragment_intro_page, container, false) as ViewGroup
        container.addView(layout)

        val title = layout.findViewById<TextView>(R.id.IntroLayoutTitle)!!
        val description = layout.findViewById<TextView>(R.id.IntroLayoutContent)!!

        title.text = container.context.getString(pages[position].titleRes)
        description.text = container.context.getString(pages[position].descriptionRes)

        return layout
    }


    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View?)
    }
}
