/*
 * Shows a paged celebration summary in Compose and turns the page on screen into an image to
 * share. renderContent collects the view model's UI state. Once that state is ReadyCelebration,
 * renderCelebratingPages draws a progress bar row, a tap-driven pager that picks renderHabitsPage,
 * HabitColorPicker or renderTitle by page type, and a share button. The habits row and the
 * calendar column write their root bounds into CelebrationDimens.captureBounds each time they are
 * positioned. The share click reads those bounds, and captureView copies that area of the root
 * view. buildShareBitmap then stacks a gradient header, the captured pieces and a footer onto one
 * bitmap that goes to shareBitmap.
 */
package com.gartedor.gartedor66.celebration

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.TypedValue
import android.view.View
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import app.compose.wrappers2.checkIcon
import app.compose.wrappers2.coloredDayItem
import app.compose.wrappers2.colorSelectorItem
import app.compose.wrappers2.colorSwatchRow
import app.compose.wrappers2.dayLabel
import app.compose.wrappers2.numberedColorBadge
import app.compose.wrappers2.selectableDayItem
import app.celebration.CelebratingPageBaseFragment
import app.celebration.CelebrationDefaults
import celebration.CelebrationDimens
import app.ui.dismiss.ColorUtils
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.gartedor.gartedor66.celebration.viewmodel.CelebratingPageViewModel
import calendar.CalendarDay
import style.Dimens as Spacing
import app.habit.Habit
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import app.onboarding.habitcolor.CelebrationState
import app.onboarding.habitcolor.HabitColorPicker
import app.onboarding.habitcolor.ShareState
import app.onboarding.habitcolor.ShareSummaryState
import androidx.compose.ui.graphics.Color
import theme.AppColors
import style.Dimens as AppDimens
import theme.AppTheme

class CelebratingPageFragment : CelebratingPageBaseFragment() {

    /**
     * Fragment-scoped view model read in two places: renderContent reads its uiState and
     * buildShareBitmap reads its selectedHabitColors for the header gradient, so both see the same
     * instance.
     */
    private val viewModel: CelebratingPageViewModel by viewModels()

    companion object {

        // Copies the area given by bounds, in root coordinates, out of view into a new ARGB_8888
        // bitmap of the rounded bounds size. Translating the canvas by the negative left and top
        // makes the view draw with the bounds' top-left corner at pixel (0, 0), and anything
        // outside falls off the bitmap. For example, bounds (20, 300)-(380, 700) give a 360×400
        // bitmap holding the view's pixels from x 20 and y 300. Bitmap.createBitmap throws when a
        // rounded side is zero, so the bounds must come from a layout that has been measured.
        fun captureView(bounds: Rect, view: View): Bitmap {
            val bitmap = Bitmap.createBitmap(bounds.width.roundToInt(), bounds.height.roundToInt(), Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            canvas.translate(-bounds.left, -bounds.top)
            view.draw(canvas)
            return bitmap
        }
    }

    /**
     * Lays days out in centered rows of seven and picks a widget for each cell from the item type,
     * whether it is today and the status ordinal. Statuses outside ordinals 0 to 2 throw
     * NoWhenBranchMatchedException.
     */
    @Composable
    fun renderWeeks(isDark: Boolean, days: List<CalendarDay>, selectedHabitColors: List<String>, badgeSize: Int) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The row count is the whole weeks plus one, so 66 days give 66/7 + 1 = 10 rows.
            val weeks = (days.count() / 7)+1
            for (it in 0 until weeks) {
                Row {

                    val start = (it * 7)
                    // The end is clamped to the list size so subList never runs past it; for 66
                    // days, row 9 starts at 63 and ends at 66 instead of 70.
                    val end = if((it * 7) + 7 > days.count()){
                        days.count()
                    } else {
                        (it * 7) + 7
                    }
                    // CalendarDay.toItems turns this row's slice into display items. Only type 1
                    // items are day cells; any other type is drawn as a swatch row built from the
                    // selected habit colors.
                    CalendarDay.toItems(days.subList(start, end)).forEach {
                        if (it.type == 1) {
                            // last holds the first spacing argument handed to the non-today
                            // widgets. It can only differ from 10 for today's cell on day-of-week
                            // 0.
                            val last = if (it.isToday) {
                                if (it.dayOfWeek == 0) {
                                    0
                                } else {
                                    10
                                }
                            } else {
                                10
                            }

                            // Shifts the item's index by this row's start; for example, item 2 of
                            // the row starting at 14 is passed on as 16.
                            val index = it.index + start
                            // Today's cell uses dayLabel, coloredDayItem or numberedColorBadge for
                            // status ordinal 0, 1 or 2. badgeSize sets the badge radius only in
                            // the status 2 case.
                            if (it.isToday) {
                                when (it.status.ordinal) {
                                    0 -> dayLabel(Modifier, isDark, index)
                                    1 -> coloredDayItem(index, selectedHabitColors, isDark)
                                    2 -> {
                                        numberedColorBadge(
                                            index = index,
                                            radiusDp = badgeSize,
                                            selectedHabitColors = selectedHabitColors,
                                            modifier = Modifier
                                        )
                                    }
                                    else -> throw NoWhenBranchMatchedException()
                                }
                            } else {
                                // Other days map ordinal 0 to checkIcon, 1 to selectableDayItem
                                // and 2 to colorSelectorItem. Each gets the same spacing pair and
                                // the shifted index.
                                when (it.status.ordinal) {
                                    0 -> checkIcon(isDark, index, last, 10)
                                    1 -> selectableDayItem(last, 10, selectedHabitColors, index, isDark)
                                    2 -> colorSelectorItem(last, 10, selectedHabitColors, badgeSize, index)
                                    else -> throw NoWhenBranchMatchedException()
                                }
                            }
                        } else {
                            // Each selected color string is parsed into a Compose Color, keeping
                            // list order, for the swatch row.
                            val x = selectedHabitColors.map { Color(ColorUtils.parseColorInt(it)) }
                            colorSwatchRow(it.type, 10, 10, x)
                        }
                    }
                    if(it == 9){
                        Spacer(modifier = Modifier.width(128.dp))
                    }
                }
            }
        }
    }

    /**
     * Places the title at the top with the description directly under it, both spanning the parent
     * width. The calendar column is linked to all four parent edges, so it is centered in the
     * whole ConstraintLayout rather than placed below the description. That column also records
     * its root bounds for sharing.
     */
    @Composable
    fun renderTitle(isDark: Boolean, title: String, description: String, calendarState: ShareSummaryState.Completed66Summary) {
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            val titleRef = createRef()
            val descriptionRef = createRef()
            val calendarRef = createRef()
            Text(
                text = title,
                modifier = Modifier.constrainAs(titleRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
                color = if(isDark) AppColors.white else AppColors.black,
                style = AppTheme.typography.displayMedium.copy(lineHeight = 24.sp)
            )
            Text(
                text = description,
                modifier = Modifier
                    .constrainAs(descriptionRef) {
                        top.linkTo(titleRef.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        // fillToConstraints makes the description exactly as wide as the parent,
                        // so centered text wraps across the full width minus the padding.
                        width = Dimension.fillToConstraints
                    }
                    .padding(start = AppDimens.descriptionPadding, end = AppDimens.descriptionPadding),
                color = if(isDark) AppColors.mutedGrey else AppColors.grey,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.bodyLarge.copy(fontSize = 14.sp, lineHeight = 19.6.sp)
            )
            Column(
                modifier = Modifier
                    .constrainAs(calendarRef) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                    }
                    // Remembers where the calendar sits so it can be captured for sharing
                    .onGloballyPositioned { CelebrationDimens.captureBounds = it.boundsInRoot() },
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The fixed 206dp row spreads the start date, the separator image and the end
                // date, so the dates sit at its two edges.
                Row(
                    modifier = Modifier.width(206.dp).wrapContentHeight(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = calendarState.startDate,
                        color = if(isDark) AppColors.offWhite else AppColors.nearBlack,
                        style = AppTheme.typography.titleMedium
                    )
                    Image(
                        painter = painterResource(id = 2131231108),
                        contentDescription = null
                    )
                    Text(
                        text = calendarState.endDate,
                        color = if(isDark) AppColors.offWhite else AppColors.nearBlack,
                        style = AppTheme.typography.titleMedium
                    )
                }
                Spacer(modifier = Modifier.height(AppDimens.calendarBottomSpacing))
                renderWeeks(isDark, calendarState.calendarDays, calendarState.selectedHabitColors, calendarState.userHashId)
            }
        }
    }

    /**
     * Builds the full celebration screen: a back button, a segmented progress row with one bar per
     * page, a pager showing one summary per page, and a share button overlaid at the bottom center
     * of the outer Box. The density and root view are read during composition because the share
     * click runs outside composition and needs both to size and capture bitmaps.
     */
    @OptIn(ExperimentalPagerApi::class)
    @Composable
    fun renderCelebratingPages(isDark:Boolean, celebratingPages: List<ShareSummaryState>, onBackClick: () -> Unit) {
        val localDensity = LocalDensity.current
        val x = LocalView.current
        // One pager state drives the progress bars, the tap navigation and the share click, and
        // all of them read currentPage.
        val state = rememberPagerState()
        Box(modifier = Modifier.fillMaxSize()) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = Spacing.screenPadding)
                    .composed {
                        // composed lets the status bar inset padding be remembered inside the
                        // modifier chain, so the column starts below the status bar in addition to
                        // screenPadding.
                        padding(rememberInsetsPaddingValues(LocalWindowInsets.current.statusBars, applyTop = true))
                    }
                    .background(if(isDark) AppColors.nearBlack else AppColors.white)
            ) {
                Image(
                    painter = painterResource(id = 2131231120),
                    contentDescription = stringResource(id = 2132018676),
                    modifier = Modifier
                        .padding(start = Spacing.screenPadding, top = Spacing.screenPadding)
                        .clickable { onBackClick() },
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.tint(if(isDark) AppColors.white else AppColors.black)
                )
                val coroutineScope = rememberCoroutineScope()
                // pageCount bounds both the pager and the forward tap check below.
                val pageCount = celebratingPages.size
                Spacer(modifier = Modifier.height(Spacing.screenPadding))
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(4.dp)
                        .padding(start = Spacing.screenPadding, end = Spacing.screenPadding)
                ) {
                    // Each page gets a bar with weight 1f, so n pages split the row width evenly.
                    // The current page's bar uses the strong color and the rest use the muted one.
                    // A 4dp spacer follows every bar, including the last.
                    celebratingPages.forEachIndexed { it, page ->
                        val color = if (it == state.currentPage) {
                            if(isDark) AppColors.white else AppColors.black
                        } else {
                            if(isDark) AppColors.darkGrey else AppColors.lightGrey
                        }
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxSize()
                                .background(color, RoundedCornerShape(1.8.dp))
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                    }
                }
                Spacer(modifier = Modifier.height(Spacing.indicatorSpacing))
                // userScrollEnabled is false, so swiping does nothing; pages change only through
                // the tap handler, which animates one page at a time.
                HorizontalPager(
                    count = pageCount,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .pointerInput(Unit) {
                            // Taps on the left half show the previous page, taps on the right half the next one
                            detectTapGestures(onTap = { offset ->
                                if (offset.x < size.width / 2) {
                                    // The bounds checks keep the target between 0 and pageCount -
                                    // 1; with 3 pages and page 2 showing, a right-half tap does
                                    // nothing.
                                    if (state.currentPage > 0) {
                                        coroutineScope.launch { state.animateScrollToPage(state.currentPage - 1) }
                                    }
                                } else if (state.currentPage < pageCount - 1) {
                                    coroutineScope.launch { state.animateScrollToPage(state.currentPage + 1) }
                                }
                            })
                        },
                    state = state,
                    userScrollEnabled = false
                ) { page ->
                    when (val celebratingPage = celebratingPages[page]) {
                        is ShareSummaryState.TopHabitsSummary -> {
                            // The habits title is upper-cased, and the total completed habits
                            // count is formatted into the description string.
                            val title = stringResource(id = 2132018895).uppercase()
                            val description = stringResource(id = 2132018896, celebratingPage.totalCompletedHabitsCount)
                            renderHabitsPage(isDark, title, description, celebratingPage.habits)
                        }
                        is ShareSummaryState.TrueColorSummary -> {
                            val title = stringResource(id = 2132018898).uppercase()
                            // HabitColorPicker gets a no-op lambda as its last argument.
                            HabitColorPicker(
                                isDark,
                                title,
                                celebratingPage.gartedorIdHash,
                                celebratingPage.selectedHabitColors,
                                celebratingPage.yourTrueColorData,
                                celebratingPage.showSweepCircle,
                                {}
                            )
                        }
                        is ShareSummaryState.Completed66Summary -> {
                            val title = stringResource(id = 2132017736)
                            val description = stringResource(id = 2132017259)
                            renderTitle(isDark, title, description, celebratingPage)
                        }
                    }
                }
            }
            Row(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(
                        bottom = CelebrationDimens.bottomPadding
                    )
                    .clickable {
                        // Only a Completed66Summary page adds a captured image, copied from the
                        // root view at the bounds last stored in CelebrationDimens.captureBounds,
                        // with defaultTopMargin as its margin. Other pages produce a bitmap with
                        // just the header and footer. Both the calendar column and the habits row
                        // write captureBounds when positioned, so the stored value is whichever of
                        // them was laid out last.
                        val shareItems = ArrayList<ShareState>()
                        if (celebratingPages[state.currentPage] is ShareSummaryState.Completed66Summary) {
                            shareItems.add(ShareState.BitmapShareState(captureView(CelebrationDimens.captureBounds, x), CelebrationDefaults.defaultTopMargin))
                        }
                        // The composed bitmap goes to shareBitmap together with a fixed file name.
                        shareBitmap(buildShareBitmap(isDark, localDensity, shareItems), "66Calendar.png")
                    },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The circular share icon uses colors inverted against the theme, so it stands out
                // from the background.
                Box(
                    modifier = Modifier
                        .size(AppDimens.shareButtonSize)
                        .background(if(isDark) AppColors.white else AppColors.black, CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        painter = painterResource(id = 2131231289),
                        contentDescription = null,
                        contentScale = ContentScale.Crop,
                        colorFilter = ColorFilter.tint(if(isDark) AppColors.black else AppColors.white)
                    )
                }
                Spacer(modifier = Modifier.width(AppDimens.shareIconSpacing))
                Text(
                    text = stringResource(id = 2132017740),
                    color = if(isDark) AppColors.offWhite else AppColors.black,
                    style = AppTheme.typography.bodyLarge.copy(fontSize = 15.sp, lineHeight = 19.6.sp)
                )
            }
        }

    }


    /**
     * Shows the title, the description and one bar per habit, with the bars sharing a bottom edge
     * so higher counts rise higher. The Box takes all the height left under the texts (height 0
     * plus weight 1f), and the row is centered in it. Each habit column gets an equal share of the
     * width through width 0 plus weight 1f. The row also records its root bounds in
     * CelebrationDimens.captureBounds.
     */
    @Composable
    fun renderHabitsPage(isDark: Boolean, title: String, description: String, habits: List<Habit>) {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = title,
                color = if(isDark) AppColors.white else AppColors.black,
                style = AppTheme.typography.displayMedium.copy(lineHeight = 24.sp)
            )
            Text(
                text = description,
                modifier = Modifier.padding(start = AppDimens.descriptionPadding, end = AppDimens.descriptionPadding),
                color = if(isDark) AppColors.mutedGrey else AppColors.grey,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.bodyLarge.copy(fontSize = 14.sp, lineHeight = 19.6.sp)
            )
            Box(modifier = Modifier.height(0.dp).weight(1f)) {
                Row(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .wrapContentHeight()
                        .fillMaxWidth()
                        .padding(
                            start = AppDimens.habitsRowPadding,
                            end = AppDimens.habitsRowPadding,
                            bottom = CelebrationDimens.bottomPadding
                        )
                        .onGloballyPositioned { CelebrationDimens.captureBounds = it.boundsInRoot() },
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Bottom
                ) {
                    habits.forEach {
                        Column(
                            modifier = Modifier.width(0.dp).weight(1f).wrapContentHeight(),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Text(
                                text = it.title.uppercase(),
                                modifier = Modifier.width(CelebrationDimens.habitNameWidth),
                                color = if(isDark) AppColors.offWhite else AppColors.black,
                                textAlign = TextAlign.Center,
                                style = AppTheme.typography.titleMedium
                            )
                            Spacer(modifier = Modifier.height(CelebrationDimens.habitNameSpacing))
                            Box(modifier = Modifier.wrapContentSize()) {
                                // Sets the bar height from the completed count: 0 days give 0dp, 1
                                // day gives 56dp, and more days give 2.4dp per day plus 56dp. So
                                // 10 days give 80dp and 66 give 214.4dp.
                                val completedDays = it.completedCount
                                // The bar grows with the number of completed days
                                val imageHeight = when (completedDays) {
                                    0 -> 0.dp
                                    1 -> 56.dp
                                    else -> (2.4f * completedDays + 56).dp
                                }
                                // A zero-day bar is clipped to a circle; others are clipped to
                                // corners of habitImageCornerRadius.
                                Image(
                                    painter = painterResource(id = it.backgroundDrawable),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .clip(if (completedDays == 0) CircleShape else RoundedCornerShape(AppDimens.habitImageCornerRadius))
                                        .height(imageHeight)
                                        .width(CelebrationDimens.habitImageWidth),
                                    contentScale = ContentScale.Crop
                                )
                                // The "n/66" label is centered on the bar for 0 or 1 day and
                                // pinned to the top with padding for taller bars. It is muted grey
                                // at 0 days and black otherwise.
                                Text(
                                    text = "$completedDays/66",
                                    modifier = Modifier
                                        .align(if (completedDays <= 1) Alignment.Center else Alignment.TopCenter)
                                        .then(
                                            if (completedDays <= 1) Modifier.padding(0.dp)
                                            else Modifier.padding(top = CelebrationDimens.habitCountTopPadding)
                                        ),
                                    color = if (completedDays == 0) {
                                        if(isDark) AppColors.mutedGrey else AppColors.midGrey
                                    } else {
                                        AppColors.black
                                    },
                                    style = AppTheme.typography.titleMedium
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Draws the share image at shareImageWidth by shareImageHeight, converted to pixels with the
     * given density. It paints a solid background, then a header strip with a habit-color gradient
     * and logo, then each list item in order, then a centered footer. offset tracks the vertical
     * position: it starts just below the header and grows with each item's top margin and drawn
     * height. Text is drawn with offset as its baseline, while bitmaps use it as their top edge.
     */
    fun buildShareBitmap(isDark:Boolean,density: Density, list: ArrayList<ShareState>): Bitmap {
        val width = with(density) { AppDimens.shareImageWidth.toPx() }
        val height = with(density) { AppDimens.shareImageHeight.toPx() }
        val config = Bitmap.Config.ARGB_8888
        val bitmap = Bitmap.createBitmap(width.toInt(), height.toInt(), config)
        val canvas = Canvas(bitmap)
        val paint = Paint()
        canvas.drawColor((if(isDark) Color.Black else Color.White).toArgb()) // Background color

        // Draw the high part of the bitmap with a linear gradient background and graphic logo
        val highPartHeight = with(density) { AppDimens.shareImageWidth.toPx() }
        // The header strip is shareImageWidth wide and shareHeaderHeight tall; highPartHeight
        // holds the width and highPartWidth the height.
        val highPartWidth = with(density) { CelebrationDimens.shareHeaderHeight.toPx() }
        val highPart = Bitmap.createBitmap(highPartHeight.toInt(), highPartWidth.toInt(), Bitmap.Config.ARGB_8888)
        val highPartCanvas = Canvas(highPart)

        // Draw the height part with a linear gradient background
        val heightW = with(density) { CelebrationDimens.shareHeaderWidth.toPx() }
        val heightH = with(density) { CelebrationDimens.shareHeaderHeight.toPx() }
        // rect is shareHeaderWidth wide, centered horizontally in the strip, and fills its full
        // height. For example, a 360px strip and a 200px rect span x 80 to 280.
        val rect = RectF((highPartHeight - heightW) / 2, 0f, (highPartHeight + heightW) / 2, 0f + heightH)
        val highPartPaint = Paint()
        val l = ArrayList<Int>()
        // Each selected habit color string is converted to an ARGB int, keeping list order, to
        // serve as a gradient color.
        val y = viewModel.selectedHabitColors
        y.forEach {
            val x = Color(ColorUtils.parseColorInt(it))
            val i = x.toArgb()
            highPartCanvas.apply { l.add(i) }
        }
        // With null positions, LinearGradient spaces the colors evenly along the rect's diagonal
        // from top-left to bottom-right, and CLAMP extends the end colors beyond it.
        highPartPaint.shader = LinearGradient(rect.left, rect.top, rect.right, rect.bottom, l.toIntArray(), null, Shader.TileMode.CLAMP)

        highPartCanvas.drawRect(rect, highPartPaint)

        // Picks the logo resource by isDark.
        val logoAsset = if(isDark) 2131231080 else 2131231081
        var logoBitmap = BitmapFactory.decodeResource(requireContext().resources, logoAsset)
        // The logo is stretched to the rect's height and to its width plus 2px, then drawn at the
        // rect's left edge over the gradient.
        logoBitmap = Bitmap.createScaledBitmap(logoBitmap, (heightW.toInt() + 2), heightH.toInt(), true)
        // Draw the graphic logo in the middle of the gradient
        highPartCanvas.drawBitmap(logoBitmap, rect.left, 0f, null)

        // Draw the high part onto the main canvas
        val paddingTop = with(density) { CelebrationDimens.shareHeaderTopPadding.toPx() }
        // The header strip is drawn at the left edge, shareHeaderTopPadding below the top.
        canvas.drawBitmap(highPart, 0f, paddingTop, null)

        var offset = paddingTop + highPart.height
        // Draw items on the remaining space of the canvas
         list.forEach {
             // Each item's top margin is in dp and is converted to pixels before moving offset
             // down.
             val p = it.topMarginInDp
             val t = with(density) { p.toPx() }

             offset = offset + t

             if(it is ShareState.StartEndTitleShareState){

                 // Draws each start/end pair on one baseline, both upper-cased. The start title
                 // sits leftMargin from the left in the stronger color. The end title is
                 // right-aligned so it ends leftMargin from the strip's right edge. The paints and
                 // the font are rebuilt for every pair.
                 val habits = it.startEndTitles
                 habits.forEach {

                     val leftMargin = with(density) { CelebrationDimens.shareTextMargin.toPx() }

                     val textPaint1 = Paint().apply {
                         color = (if(isDark) AppColors.offWhite else Color.Black).toArgb()
                         textSize = TypedValue.applyDimension(
                             TypedValue.COMPLEX_UNIT_SP,
                             10f,
                             requireContext().resources.displayMetrics
                         )
                         this.letterSpacing = 0.1f
                         typeface = ResourcesCompat.getFont(
                             requireContext(),
                             2131296264
                         )
                     }

                     val textPaint2 = Paint().apply {
                         color = (if(isDark) AppColors.grey else AppColors.midGrey).toArgb()
                         this.letterSpacing = 0.1f
                         textSize = TypedValue.applyDimension(
                             TypedValue.COMPLEX_UNIT_SP,
                             10f,
                             requireContext().resources.displayMetrics
                         )
                         typeface = ResourcesCompat.getFont(
                             requireContext(),
                             2131296264
                         )
                     }

                     canvas.drawText(it.startTitle.uppercase(), leftMargin, offset, textPaint1)
                     // The end title is measured in the same upper-cased form that is drawn. With
                     // a 360px width, a 16px margin and a 60px-wide end title, it starts at x 284.
                     val titleReversePadding2 = textPaint2.measureText(it.endTitle.uppercase())
                     canvas.drawText(it.endTitle.uppercase(), (highPartHeight - leftMargin) - titleReversePadding2, offset, textPaint2)

                     val metrics = textPaint2.fontMetrics
                     val h = metrics.bottom - metrics.top

                     // Each pair moves offset down by the font's full height (bottom minus top),
                     // plus 33px of extra gap when the list holds more than one pair.
                     var pl = 0f
                     if (habits.count()>1)
                         pl = 33f

                     offset+= h + pl

                 }
             }
             if(it is ShareState.TitleShareState){
                 // A plain title uses a different font at 24sp and is centered on the strip width.
                 val textPaint = Paint().apply {
                     typeface = ResourcesCompat.getFont(
                         requireContext(),
                         2131296259
                     )

                     textSize = TypedValue.applyDimension(
                         TypedValue.COMPLEX_UNIT_SP,
                         24f,
                         requireContext().resources.displayMetrics
                     )
                     color = (if(isDark) AppColors.offWhite else Color.Black).toArgb()
                 }

                 // Calculate the width of the text
                 val titleReversePadding = textPaint.measureText(it.title)

                 // Calculate the left position to center the text horizontally
                 val left = (highPartHeight - titleReversePadding) / 2


                 canvas.drawText(it.title, left, offset, textPaint)
                 val metrics = textPaint.fontMetrics
                 val h = metrics.bottom - metrics.top

                 offset += h
             }

             // A captured bitmap is centered horizontally and drawn with its top at offset, and
             // its full height is then added to offset. For example, a 300px-wide capture on a
             // 360px canvas starts at x 30.
             if(it is ShareState.BitmapShareState){
                 // Calculate the left position to center the bitmap horizontally
                 val left = (highPartHeight - it.bitmap.width) / 2
                 // Draw bitmap
                 canvas.drawBitmap(it.bitmap, left, offset, paint)

                 offset += it.bitmap.height
             }

        }

        // The footer uses the same small, letter-spaced font as the pair titles, in footerGrey.
        var textPaint = Paint().apply {
            typeface = ResourcesCompat.getFont(
                requireContext(),
                2131296264
            )
            textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                10f,
                requireContext().resources.displayMetrics
            )
            this.letterSpacing = 0.1f
            color= AppColors.footerGrey.toArgb()
        }

        // The footer string is centered on the full width, with its baseline
        // shareFooterBottomMargin above the bottom edge.
        val title4 = resources.getString( 2132017738)
        // Calculate the width of the text
        val titleReversePadding4 = textPaint.measureText(title4)

        // Calculate the left position to center the text horizontally
        val left4 = (width - titleReversePadding4) / 2
        // Calculate the top position for the text (near the bottom of the bitmap)
        val top4 = height - with(density) { CelebrationDimens.shareFooterBottomMargin.toPx() }

        canvas.drawText(title4, left4, top4, textPaint)

        return bitmap
    }
    /**
     * Sets restoreSystemUi to false on every resume, after super.onResume.
     */
    override fun onResume() {
        super.onResume()
        restoreSystemUi = false
    }

    @Composable
    override fun renderContent(isDark: Boolean) {
        // System back and the on-screen back button both navigate up through the same controller
        // call.
        BackHandler {
            findNavController().navigateUp()
        }

        // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED. Until
        // the state becomes ReadyCelebration, nothing is drawn.
        val state = viewModel.uiState.collectAsStateWithLifecycle().value
        when (state) {
            is CelebrationState.ReadyCelebration -> renderCelebratingPages(
                isDark,
                state.celebratingPages,
                onBackClick = {
                    findNavController().navigateUp()
                }
            )
            else -> {}
        }
    }
}
