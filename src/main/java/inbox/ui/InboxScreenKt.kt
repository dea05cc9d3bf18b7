/*
 * Builds the Compose inbox screen, which shows a toolbar and then either a card list or an
 * empty-state message, all themed by the isActiveBin flag. InboxContent sets the status bar and
 * stacks ToolbarIcon above ContentFlowState. ContentFlowState collects the cards flow and picks
 * EmptyContentState or ContentCardList. Card clicks and dismissals go to the shared
 * InboxCardListener. Every composable turns isActiveBin into its own colours, so one flag flips
 * the whole screen between a dark and a light look.
 */
package inbox.ui

import android.widget.Toolbar
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.gartedor.inbox.ui.view.model.GSPinnedContentCard
import com.gartedor.inbox.ui.view.model.GSRegularContentCard
import com.gartedor.inbox.ui.view.model.InboxKind
import com.gartedor.inbox.ui.view.model.InboxUICard
import app.ui.style.ThemeColors
import app.ui.style.Dimens
import app.ui.style.AppTypography
import app.ui.style.ThemedContainer
import kotlinx.coroutines.flow.Flow
import com.gartedor.fitness.R

/**
 * Draws the cards in a padded, scrolling column with a fixed strip in the background colour laid
 * over its top edge.
 */
@Composable
fun ContentCardList(
    cards: List<InboxUICard>,
    listener: InboxCardListener,
    isActiveBin: Boolean
) {
    // Children of this Box share the top-start corner, and the zIndex values (strip 2, list 1)
    // keep the strip above cards that scroll under it; with 24dp top padding against a 16dp strip,
    // the first card starts 8dp below the strip when the list is at rest.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Top strip layered above the list
        Box(
            modifier = Modifier
                .height(16.dp)
                .background(if (isActiveBin) Color.Black else Color.White, RectangleShape)
                .fillMaxWidth()
                .zIndex(2f)
        )
        LazyColumn(
            modifier = Modifier.fillMaxSize().zIndex(1f),
            contentPadding = PaddingValues(
                start = 16.dp,
                top = 24.dp,
                end = 16.dp,
                bottom = 24.dp
            ),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Both card kinds are shown through this when. A pinned card receives its click
            // through a clickable modifier. A regular card receives separate click and dismiss
            // callbacks plus a fixed drawable.
            items(cards) { item ->
                when (item) {
                    is InboxUICard.PinnedCard -> GSPinnedContentCard(
                        item,
                        Modifier.clickable { listener.onCardClick(item) },
                        isActiveBin
                    )

                    is InboxUICard.RegularCard -> GSRegularContentCard(
                        item,
                        R.drawable.phone_alert,
                        listener::onCardClick,
                        listener::onCardDismiss,
                        Modifier,
                        isActiveBin
                    )
                }
            }
        }
    }
}

/**
 * Centres a title and a description; in the active bin both texts use lightPink, otherwise the
 * title is black and the description accentLight.
 */
@Composable
fun EmptyContentState(isActiveBin: Boolean) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.label_empty_content_title),
                modifier = Modifier.padding(
                    start = Dimens.horizontalPadding.dp,
                    end = Dimens.horizontalPadding.dp
                ),
                color = if(isActiveBin) ThemeColors.lightPink else ThemeColors.black,
                textAlign = TextAlign.Center,
                style = AppTypography.smallTypography.body1.copy(
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 0.sp,
                    lineHeight = 21.sp
                )
            )
            // Keeps a medium gap between the title and the description text.
            Spacer(modifier = Modifier.height(Dimens.mediumGap.dp))
            Text(
                text = stringResource(R.string.label_empty_content_description),
                modifier = Modifier.padding(
                    start = Dimens.horizontalPadding.dp,
                    end = Dimens.horizontalPadding.dp
                ),
                color = if (isActiveBin) ThemeColors.lightPink else ThemeColors.accentLight,
                textAlign = TextAlign.Center,
                style = AppTypography.smallTypography.caption
            )

        }
    }
}

/**
 * Bridges the flow to the UI; each new list the flow emits triggers a recomposition that re-picks
 * the list or the empty state.
 */
@Composable
fun ContentFlowState(
    cardsFlow: Flow<List<InboxUICard>>,
    listener: InboxCardListener,
    isActiveBin: Boolean
) {
    // The emptyList initial value means the empty state is shown until the flow emits its first
    // list, and an emitted empty list looks the same.
    val contents = cardsFlow.collectAsState(initial = emptyList())
    if (contents.value.isEmpty()) {
        EmptyContentState(isActiveBin)
    } else {
        ContentCardList(contents.value, listener,isActiveBin)
    }
}

/**
 * Entry composable for the screen; the caller supplies the flow, the callbacks and the theme flag.
 */
@Composable
fun InboxContent(
    inboxKind: InboxKind,
    contentCardsFlow: Flow<List<InboxUICard>>,
    onToolbarStartIconClick: () -> Unit,
    listListener: InboxCardListener,
    isActiveBin: Boolean,
){
    ThemedContainer {
        // In the active bin the status bar is black with light icons (darkIcons false); otherwise
        // it is white with dark icons, matching the column background below.
        val systemUiController = rememberSystemUiController()
        systemUiController.setStatusBarColor(
            if (isActiveBin) Color.Black else Color.White,
            darkIcons = !isActiveBin
        )
        Column(
            modifier = Modifier
                .background(if (isActiveBin) Color.Black else Color.White, RectangleShape),
        ) {

            ToolbarIcon(inboxKind, onToolbarStartIconClick, isActiveBin)

            ContentFlowState(
                contentCardsFlow,
                listListener,
                isActiveBin
            )
        }
    }
}

/**
 * Hosts a platform Toolbar; factory creates it once, and update reapplies the colours, the title
 * from inboxKind.toString() and a navigation click handler that calls onClick each time those
 * inputs change.
 */
@Composable
fun ToolbarIcon(
    inboxKind: InboxKind,
    onClick: () -> Unit,
    isActiveBin: Boolean
){
    // The two colour resources swap roles by theme: in the active bin the background uses
    // BgFooterEnabled and the title uses color, and outside it the two are reversed.
    val stickerColor =
        if (isActiveBin) colorResource(id = R.color.BgFooterEnabled) else colorResource(
            id = R.color.color
        )
    // The title text colour always uses the opposite resource of the background, so the two never
    // match.
    val iconColor =
        if (isActiveBin) colorResource(id = R.color.color) else colorResource(
            id = R.color.BgFooterEnabled
        )

    // The toolbar is a classic Android view hosted in Compose
    AndroidView(
        factory = { context -> Toolbar(context) },
        modifier = Modifier
            .fillMaxWidth(1f)
            .wrapContentHeight(),
        update = { toolbar ->
            toolbar.setBackgroundColor(stickerColor.toArgb())
            toolbar.setTitleTextColor(iconColor.toArgb())
            toolbar.title = inboxKind.toString()
            toolbar.setNavigationOnClickListener { onClick() }
        }
    )

}
