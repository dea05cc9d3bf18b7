/*
 * Hosts the onboarding flow: one onboarding fragment placed in a container, plus back handling
 * that steps its pager backward. onResume stores the fragment found by its tag, and onBackPressed
 * reads that lateinit reference, so it depends on a resume having run first.
 */
package com.gartedor.fitness.ui.onboarding

import android.os.Bundle
import androidx.activity.viewModels
import binding.ActivityOnboardingBinding
import com.gartedor.fitness.R
import app.injection.InjectedActivity
import app.injection.OnboardingFragment as MainOnBoardingFragment
import com.gartedor.fitness.ui.onboarding.viewmodels.OnBoardingViewModel

class OnBoardingActivity : InjectedActivity() {

    val viewModel: OnBoardingViewModel by viewModels()
    lateinit var onBoardingFragment: MainOnBoardingFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the inherited launch check fails, no layout, fragment or session reset is set up.
        if (!isLaunchAllowed) return

        setContentView(ActivityOnboardingBinding.inflate(layoutInflater).root)

        // On recreation the fragment manager restores the fragment itself; adding it again would
        // stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.onboarding_fragment_content, MainOnBoardingFragment(), MainOnBoardingFragment::class.java.simpleName)
                .commit()
        }

        viewModel.analyticsProvider.clearSession()
    }

    override fun onResume() {
        super.onResume()

        onBoardingFragment = supportFragmentManager.findFragmentByTag(MainOnBoardingFragment::class.java.simpleName) as MainOnBoardingFragment
        viewModel.contentRefresher.refresh(null)
    }

    override fun onBackPressed() {
        val onboardingPageFragment = supportFragmentManager.findFragmentByTag("OnboardingPageFragment")
        // With no page fragment present, back moves the pager back by step instead of leaving; for
        // example, item 3 with step 1 goes to item 2.
        if (onboardingPageFragment == null) {
            val binding = onBoardingFragment.binding
            binding!!.viewPager.currentItem = binding.viewPager.currentItem - onBoardingFragment.step
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
