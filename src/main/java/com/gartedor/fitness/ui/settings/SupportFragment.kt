/*
 * Shows the support screen. onCreateView inflates a TextPairLayoutBinding, which is held in
 * _binding until onDestroyView. onViewCreated wires the included toolbar to the navigation
 * controller with the support title and gives the title and subtitle views click listeners built
 * around this fragment.
 */
package com.gartedor.fitness.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import com.gartedor.fitness.R
import dagger.hilt.android.AndroidEntryPoint
import app.binding.TextPairLayoutBinding
import javax.inject.Inject
import resetpassword.FragmentClickListener
import app.settings2.HiltSupportFragmentBase
import app.settings2.SupportFragmentClickListener
import app.terms.GetTermsAndConditions

@AndroidEntryPoint
class SupportFragment : HiltSupportFragmentBase() {

    @Inject
    lateinit var termsAndConditions: GetTermsAndConditions

    private var _binding: TextPairLayoutBinding? = null

    override val hasCollapsingAppBar: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val inflated = TextPairLayoutBinding.inflate(inflater, container, false)
        _binding = inflated
        return inflated.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the view hierarchy can be released while the fragment instance
        // remains.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = _binding!!
        super.onViewCreated(view, savedInstanceState)
        binding.includedLayout.run {
            // setTitle runs after setupWithNavController, so the fixed support title replaces the
            // label the navigation setup applies.
            toolbar.setupWithNavController(findNavController())
            toolbar.setTitle(R.string.app_settings_support)
        }

        binding.titleView.setOnClickListener(SupportFragmentClickListener(this))
        binding.subtitleView.setOnClickListener(FragmentClickListener(this, 1))
    }
}
