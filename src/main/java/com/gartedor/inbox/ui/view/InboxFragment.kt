package com.gartedor.inbox.ui.view

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs

import apptheme.LegacyAppThemeHelper

import app.ui.banner.BannerHost

import com.gartedor.fitness.ui.progress.ProgressViewAction
import com.gartedor.inbox.R
import com.gartedor.inbox.ui.view.model.InboxKind
import com.gartedor.inbox.ui.view.model.InboxUICard
import com.gartedor.inbox.ui.viewmodel.InboxViewModel

import contentcard.CustomAnalyticsEvent

import dagger.hilt.android.AndroidEntryPoint

import inbox.ui2.InboxObserveCoroutine

import inbox.ui.InboxCardListener
import inbox.ui.InboxContent
import inbox.ui.InboxFragmentArgs
import inboxui.InboxFragmentBase

import javax.inject.Inject

import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.transformLatest

import core.utils.SystemBarsHelper
import systembars.setStatusBarColor

@AndroidEntryPoint
public class InboxFragment() : InboxFragmentBase() {
    @Inject
    public lateinit var legacyAppThemeHelper: LegacyAppThemeHelper

    private val args by navArgs<InboxFragmentArgs>()

    private val viewModel: InboxViewModel by viewModels()

    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()

        val view = ComposeView(context).apply {
            setContent {
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

                // Seeded with the current dark-mode value so the first composition has a colour
                // before the observed flow emits.
                val isDark = legacyAppThemeHelper.observeDarkMode().collectAsState(legacyAppThemeHelper.isDarkMode())

                setStatusBarColor(isDarkMode = isDark.value)

                InboxContent(
                    inboxKind = args.inboxKind ?: InboxKind.Default,
                    contentCardsFlow = viewModel.stateDelegate._state.asStateFlow(),
                    onToolbarStartIconClick = remember(this@InboxFragment) { ProgressViewAction(1, this@InboxFragment) as () -> Unit },
                    listListener = cardActions,
                    isActiveBin = isDark.value
                )
            }
        }

        return view
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Puts the window back after the inbox styled the status bar: a gray decor background, a
        // white status bar, then light system bars.
        requireActivity().run {

            window.decorView.setBackgroundColor(
                ContextCompat.getColor(this, R.color.gray_50)
            )

            window?.run {
                // Flags are cleared first, so before API 30 the light-status-bar flag set below is
                // the only one left.
                @Suppress("DEPRECATION")
                decorView.systemUiVisibility = 0
            }

            window.statusBarColor = ContextCompat.getColor(this, R.color.white)

            // On API 30 and later, light bars go through the WindowInsetsController. Older
            // versions use the deprecated flag.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.decorView.windowInsetsController?.let { SystemBarsHelper.setLightSystemBars(it) }
            } else {
                @Suppress("DEPRECATION")
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
    }

    public override fun onPause() {
        super.onPause()
        // onCleared runs on every pause, not only when the view model is destroyed. onResume then
        // decides whether to launch a new collection.
        viewModel.onCleared()
    }

    public override fun onResume() {
        super.onResume()
        (activity as? BannerHost)?.setVisible(false)
        viewModel.apply {
            // Restart observing the cards unless a collection is still running
            job?.run {
                // A job that exists is replaced only when a() is false. A null job takes the
                // branch below.
                if (!isActive) {
                    job = observeCards()
                        .transformLatest(InboxObserveCoroutine(this@apply, null))
                        .launchIn(scope = viewModelScope)
                }
            } ?: run {
                job = observeCards()
                    .transformLatest(InboxObserveCoroutine(this@apply, null))
                    .launchIn(scope = viewModelScope)
            }
        }
    }

    private val cardActions = CardActionListener()

    private inner class CardActionListener : InboxCardListener {
        override fun onCardClick(card: InboxUICard) {
            viewModel.apply {
                setCardViewed.onActionDismissed(card.id)
            }
        }

        // Dismissal marks the card viewed and sends its extras as an analytics event. A card
        // action removes it instead.
        override fun onCardDismiss(card: InboxUICard) {
            viewModel.apply {
                setCardViewed.onActionDismissed(card.id)
                analyticsEventRepository.onResult(CustomAnalyticsEvent(customAttributes = card.extras))
            }
        }

        override fun onCardAction(card: InboxUICard) {
            viewModel.apply {
                removeCard.onActionSelected(card.id)
            }
        }
    }
}
