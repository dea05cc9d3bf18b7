/*
 * Keeps a persisted token-expired flag and slides a banner in or out above the main content by
 * animating a top margin. attach must run first, since it stores the activity, binding and nav
 * host that animateBanner reads. It also registers a BackStackChangeListener, so each navigation
 * re-checks the banner from the stored flag. The banner is shown only on screens listed in
 * expiredBannerFragments, but hiding goes ahead on any screen.
 */
package app.systembanner

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Color
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.binding.BottomNavBinding
import app.prefs.PreferencesKeyValueStore
import app.ui.main.MainActivityClickListener
import com.gartedor.fitness.ui.MainActivity
import com.gartedor.fitness.ui.custom.home.CustomHomeFragment
import com.gartedor.fitness.ui.explore.ExploreHomeFragment
import com.gartedor.fitness.ui.profile.presentation.ProfileFragment
import com.gartedor.fitness.ui.settings.SettingsFragment
import com.gartedor.progress.presentation.ProgressHomeFragment
import com.gartedor.train.TrainFragment
import explore.ui.BaseComposeFragment

class TokenExpiryBannerImpl(private val keyValueStore: PreferencesKeyValueStore) : TokenExpiryBanner {
    /**
     * Exact classes on which the banner may appear; BackStackChangeListener reads this list too.
     */
    val expiredBannerFragments: List<Class<out Fragment>> = listOf<Class<out Fragment>>(
        ExploreHomeFragment::class.java, CustomHomeFragment::class.java,
        ProgressHomeFragment::class.java, SettingsFragment::class.java,
        ProfileFragment::class.java
    )

    private val statusBarExemptFragments: List<Class<*>> =
        listOf<Class<out TrainFragment>>(TrainFragment::class.java)

    private var navHostFragment: NavHostFragment? = null

    /**
     * Set only in attach; reading it in animateBanner before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: MainActivity

    internal lateinit var binding: BottomNavBinding

    /**
     * Falls back to false when the flag was never written.
     */
    override fun isTokenExpired() =
        keyValueStore.getBoolean("EXTRA_REFRESH_TOKEN_EXPIRED", false)

    override fun attach(
        navHostFragment: NavHostFragment?,
        binding: BottomNavBinding,
        activity: MainActivity,
        onEnterPassword: MainActivityClickListener
    ) {
        this.activity = activity
        this.binding = binding
        this.navHostFragment = navHostFragment

        // With a null host no listener is registered, so navigation never re-checks the banner.
        navHostFragment?.let {
            it.childFragmentManager.addOnBackStackChangedListener(
                BackStackChangeListener(it, this)
            )
        }

        binding.label.setOnClickListener(onEnterPassword)
    }

    override fun setTokenExpired(isTokenExpired: Boolean) {
        // Nothing is stored or animated unless the host exists and is added; a null host also
        // returns here.
        if (navHostFragment?.isAdded != true) return
        keyValueStore.putBoolean(
            "EXTRA_REFRESH_TOKEN_EXPIRED",
            isTokenExpired
        )
        keyValueStore.apply()
        animateBanner(isTokenExpired)
    }

    /**
     * Drops only the stored flag; the banner is not animated out.
     */
    override fun clear() {
        keyValueStore.remove("EXTRA_REFRESH_TOKEN_EXPIRED")
        keyValueStore.apply()
    }

    fun animateBanner(isTokenExpired: Boolean) {
        navHostFragment?.let {
            // Returns only when asked to show the banner over an unlisted screen; last() needs a
            // non-empty fragment list.
            val topFragment: Fragment? = it.childFragmentManager.fragments.last()
            if (topFragment != null && !expiredBannerFragments.contains(topFragment.javaClass) && isTokenExpired) {
                return
            }
        }
        val layoutParams = binding.content.layoutParams as LinearLayoutCompat.LayoutParams
        // Values are pixels: at density 2.0, showing moves from -120 to 0 and hiding from 0 to
        // -120.
        val startMargin: Int =
            activity.getResources().displayMetrics.density.let { if (isTokenExpired) (-60 * it).toInt() else (0 * it).toInt() }
        val endMargin: Int =
            activity.getResources().displayMetrics.density.let { if (isTokenExpired) (0 * it).toInt() else (-60 * it).toInt() }

        val valueAnimator: ValueAnimator =
            ValueAnimator.ofInt(startMargin, endMargin)
        valueAnimator.interpolator = AccelerateDecelerateInterpolator()
        valueAnimator.duration = 250L
        valueAnimator.addUpdateListener(BannerUpdateListener(layoutParams, this))

        navHostFragment?.let {
            val childFragment: Fragment? = it.childFragmentManager.fragments.last()
            // Only non-exempt, non-Compose top screens get a new status bar colour, white when
            // hiding.
            if (childFragment != null && !statusBarExemptFragments.contains(childFragment.javaClass) && childFragment !is BaseComposeFragment) {
                activity.window.statusBarColor =
                    if (isTokenExpired) ContextCompat.getColor(activity, 2131099655) else Color.WHITE
            }
        }

        // If the margin already equals the target, no animation runs and the end listener never
        // fires.
        if (layoutParams.topMargin != endMargin) {
            valueAnimator.start()
        }
        if (isTokenExpired) {
            binding.content.visibility = View.VISIBLE
        }
        valueAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // no-op
            }

            override fun onAnimationEnd(animation: Animator) {
                // GONE waits for a hide animation to finish, so the slide-out stays visible.
                if (!isTokenExpired) {
                    binding.content.visibility = View.GONE
                }
            }

            override fun onAnimationCancel(animation: Animator) {
                // no-op
            }

            override fun onAnimationRepeat(animation: Animator) {
                // no-op
            }
        })
    }
}
