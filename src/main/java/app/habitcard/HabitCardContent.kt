/*
 * Lays out one item's card inside a ConstraintLayout the caller owns. A thumbnail sits at the
 * start, a header stretches between it and the tick button, an options button sits above the tick
 * button, and the tick button sits at the end. Each constraint object is kept by remember, so
 * unchanged keys reuse it. The completion flag picks the icon, the header colours and whether both
 * buttons are enabled.
 */
package app.habitcard

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.R
import tracking2.Set as ItemSet
import app.ui.widgets.ImageItem
import app.ui.widgets.OptionsButton
import app.ui.widgets.TickToggleButton
import java.util.Locale
import kotlinx.coroutines.CoroutineScope

@Composable
fun HabitCardContent(
    constraints: ConstraintLayoutScope,
    onOptionsClick: (() -> Unit)?,
    hairstyle: String?,
    item: ItemSet,
    isCompletedState: Boolean,
    onCheckedChange: () -> Unit,
    onClick: () -> Unit,
    mutableInstance: MutableState<Boolean>,
    scrollState: ScrollState,
) {
    // All four references are created up front because the constraints point at each other; the
    // header's constraint needs likeButton before that button is placed.
    val hairdresser = constraints.createRef()
    val barber = constraints.createRef()
    val stylist = constraints.createRef()
    val likeButton = constraints.createRef()
    val coroutine: CoroutineScope = rememberCoroutineScope()
    val density: Density = LocalDensity.current

    // ImageItem receives whether hairstyle is non-null, plus a drawable chosen by completion:
    // done_rounded when completed, manage otherwise.
    ImageItem(
        modifier = with(constraints) {
            Modifier.constrainAs(hairdresser, remember { TopConstraint })
        },
        item.imageUrl,
        onOptionsClick,
        hairstyle != null,
        if (isCompletedState) R.drawable.done_rounded else R.drawable.manage
    )

    drawHeader(
        isCompletedState,
        with(constraints) {
            // The keys match the constructor arguments, so a new constraint is built only when
            // either reference changes.
            Modifier.constrainAs(barber, remember(hairdresser, likeButton) { TopChainConstraint(hairdresser, likeButton) })
        },
        item.title.uppercase(Locale.ROOT),
        item.subtitle
    )

    // The options button's click is wired to onCheckedChange, and the button is enabled only while
    // isCompletedState is true.
    OptionsButton(onOptionsClicked = onCheckedChange, modifier = with(constraints) {
        Modifier.constrainAs(stylist, remember(likeButton, barber) { BottomChainConstraint(likeButton, barber) })
    }, enabled = isCompletedState)

    TickToggleButton(
        modifier = with(constraints) {
            Modifier.constrainAs(likeButton, remember(hairdresser) { EndConstraint(hairdresser) })
        },
        enabled = isCompletedState,
        selected = mutableInstance.value,
        onTickClicked = remember(onClick, item, scrollState, coroutine, density) {
            ScrollToItemAction(onClick, item, scrollState, coroutine, density)
        },
    )
}

/**
 * The card body of one check-list set (thumbnail, header, options and tick buttons), laid out in the
 * card's ConstraintLayout.
 */
@Composable
fun ConstraintLayoutScope.ActivityComponent(
    headerCardTitle: String?,
    exerciseSet: ItemSet,
    isActiveSet: Boolean,
    onCheckedChange: () -> Unit,
    onDoneClick: () -> Unit,
    isComplete: MutableState<Boolean>,
    onDelete: () -> Unit,
    scrollState: ScrollState,
) = HabitCardContent(this, onDelete, headerCardTitle, exerciseSet, isActiveSet, onCheckedChange, onDoneClick, isComplete, scrollState)
