/*
 * Shows a rest day in a collapsing-toolbar card layout, rendering each RestDayState the view model
 * publishes and turning each RestDayEvent into navigation. Clicks on the CTA button and author
 * card go to the view model, which emits them back as events for navigateTo. The view binding and
 * app bar listener exist only between onCreateView and onDestroyView, and both observers follow
 * the view lifecycle so they stop when the view goes.
 */
package com.gartedor.fitness.ui.athlete.rest

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.addCallback
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import app.ui.collapse.ToolbarCollapseListener

import com.gartedor.fitness.R

import dagger.hilt.android.AndroidEntryPoint

import app.binding.CoordinatorCardBinding

import toolbar.setupCollapsingToolbar

import app.fitness.ui.InjectableFragment
import app.fitness.ui.ViewStateFunction

@AndroidEntryPoint
class RestDayFragment : InjectableFragment() {

    override val hasCollapsingAppBar = true

    val viewModel: RestDayViewModel by viewModels()

    override val wantsTranslucentStatusBar: Boolean
        get() = true

    private var _binding: CoordinatorCardBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so every use, including
     * callbacks, must fall inside the view's lifetime.
     */
    val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = CoordinatorCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    private var appBarListener: ToolbarCollapseListener? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs before _binding is cleared because reaching the app bar needs binding, which throws
        // once it is null.
        binding.header.appBar.removeOnOffsetChangedListener(appBarListener)
        appBarListener = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            super.onViewCreated(view, savedInstanceState)
            with(header) {
                setupCollapsingToolbar(toolbarLayoutView, toolbarView, findNavController())
                // Kept in a field so onDestroyView can remove this same instance.
                appBarListener = ToolbarCollapseListener(toolbarLayoutView).also {
                    appBar.addOnOffsetChangedListener(it)
                }
                bookmarkView.setVisibility(View.GONE)
                backButton.setOnClickListener { findNavController().popBackStack() }
            }
            button.setOnClickListener { viewModel.analytics.trackGSButtonClicked(it as? String ?: "") }
            // Tied to viewLifecycleOwner, so the callback is dropped with the view; a back press
            // pops this screen off the navigation stack.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { findNavController().popBackStack() }
            // Observing with viewLifecycleOwner stops delivery once the view is destroyed, before
            // binding would throw.
            viewModel.viewState.observe(viewLifecycleOwner) { setupUI(it) }
            viewModel.viewEvents.observe(viewLifecycleOwner) { navigateTo(it) }
        }
    }

    private fun setupUI(state: RestDayState) {
        // The spinner shows only for Loading; any other state hides it.
        binding.loading.isVisible = state == RestDayState.Loading
        when (state) {
            is RestDayState.RestContent -> {
                val content = state.restDay
                val contentfulImage = content.heroImageUrl
                with(binding) {
                    header.animatedTitle.text = content.name
                    header.heroImage.addContentfulImageAutoSize(contentfulImage)

                    val ctaLink = content.ctaLink
                    // Without a CTA link the button is hidden and its text is left as it was.
                    button.isVisible = ctaLink != null
                    if (ctaLink != null) {
                        button.text = content.ctaText
                    }

                    // Replaces the listener set in onViewCreated; a click emits ToCtaLink only
                    // when ctaLink is non-null.
                    button.setOnClickListener {
                        viewModel.analytics.trackGSButtonClicked(it as? String ?: "")

                        ctaLink?.toUri()?.let {
                            viewModel.events(RestDayEvent.ToCtaLink(it))
                        }
                    }

                    // Fills the author card; a local function so both video branches below can
                    // call it.
                    fun authorDetails() {
                        // Emits only when the state holds an author; a null authorId is sent as an
                        // empty string.
                        authorWrapper.button.setOnClickListener { _ ->
                            state.author?.let {
                                viewModel.events(
                                    RestDayEvent.ToAuthorScreen(content.authorId ?: "")
                                )
                            }
                        }

                        state.author?.run {
                            authorWrapper.title.text = name
                            authorWrapper.secondaryTitle.text = summary

                            authorWrapper.image.addContentfulImageAutoSize(
                                contentfulImage = image,
                                defaultImage = R.drawable.disc_profile
                            )
                        }

                        // Hidden when no author was loaded.
                        authorWrapper.root.isVisible = state.author != null
                    }

                    // With a hero video URL, authorDetails runs only as the player's error
                    // callback; with no video it runs at once.
                    when (val heroVideo = content.heroVideoUrl) {
                        is String -> {
                            loadVideo(heroVideo) {
                                authorDetails()
                            }
                        }
                        else -> {
                            authorDetails()
                        }
                    }
                }
            }
            RestDayState.Loading -> {
                binding.loading.isVisible = true
            }
            RestDayState.NotFound -> {
                // NotFound only reveals the error view; the title, hero and button keep whatever
                // they held before.
                binding.error.isVisible = true
            }
        }
    }

    private fun loadVideo(videoUrl: String, onError: (String) -> Unit) {
        binding.header.toolbarLayoutView.setOnClickListener {
            viewModel.analytics.trackVideoClicked(it as? String ?: "")
            // Builds the analytics model from the rest day shown and sends the hero video event.
            ViewStateFunction(0, this@RestDayFragment).invoke()
        }

        binding.header.heroCardVideo.loadVideo(
            videoUrl = videoUrl,
            handlePlayerError = onError
        )
    }

    /**
     * Turns each event into a navigation action or, for a CTA link, an ACTION_VIEW intent that
     * lets the system pick an app for the URI.
     */
    private fun navigateTo(event: RestDayEvent) {
        when (event) {
            is RestDayEvent.ToHeroVideoScreen -> {
                val action = RestDayFragmentDirections.actionRestDayFragmentToWorkoutEnlargedVideoFragment(
                    videoUrl = event.heroVideoUrl,
                    analyticsModel = event.restDayAnalyticsModel
                )
                findNavController().navigate(action)
            }
            is RestDayEvent.ToAuthorScreen -> {
                val action = RestDayFragmentDirections.toAuthorScreen(
                    authorId = event.authorId
                )
                findNavController().navigate(action)
            }
            is RestDayEvent.ToCtaLink -> {
                requireActivity().startActivity(Intent(Intent.ACTION_VIEW, event.ctaLink))
            }
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
