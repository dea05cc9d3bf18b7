/*
 * Draws one dot per page of a ViewPager, centred horizontally inside the padding, plus an active
 * dot over the selected page. setViewPager moves the page-change registration to the new pager.
 * Its callbacks update currentPage, selectedPage and scrollOffset, then invalidate. onDraw reads
 * the adapter count on every pass, so the dots follow the adapter without extra calls. With no
 * pager set, no page dots are drawn. Because snapToPage is fixed to true, the active dot jumps to
 * the selected page instead of sliding with the scroll offset.
 */
package com.gartedor.fitness.ui.common

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.di.ResourceIds

class PageIndicatorView : View, ViewPager.OnPageChangeListener {

    /**
     * Paint for the dot of every page. It is filled or outlined depending on the styled attribute
     * at index 1.
     */
    val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    val activePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val styledAttributes =
            context.obtainStyledAttributes(attrs, ResourceIds.resourceIdGroupD, 0, 0)
        // Index 1 defaults to true, giving filled dots. False switches to outlines, with the
        // stroke width taken from a dimension resource.
        if (styledAttributes.getBoolean(1, true)) {
            fillPaint.setStyle(Paint.Style.FILL)
        } else {
            fillPaint.setStyle(Paint.Style.STROKE)
            fillPaint.strokeWidth = context.resources.getDimension(2131166230)
        }
        // Colour from attribute index 2, or a colour resource when the attribute is absent.
        // activePaint does the same with index 0.
        fillPaint.color =
            styledAttributes.getColor(2, context.getColor(2131100605))
        activePaint.style = Paint.Style.FILL
        activePaint.color =
            styledAttributes.getColor(0, context.getColor(2131100604))
        // Replaces the 30f initial radius with a resource value. spacing has no initializer, so
        // this assignment is what gives it a value.
        radius = context.resources.getDimension(2131166231)
        spacing = context.resources.getDimension(2131166232)
        styledAttributes.recycle()
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A missing pager or adapter gives k = 0.
        val k = viewPager?.adapter?.count ?: 0
        // Clamps currentPage to the last page when the adapter shrank. With k = 0 it becomes -1.
        if (currentPage >= k) {
            currentPage = k - 1
        }
        val viewWidth = width
        val paddingLeft = paddingStart
        val paddingRight = paddingEnd
        val paddingTop = paddingTop
        // Dot centres step by the diameter plus radius + spacing, which is 3 * radius + spacing.
        val threeRadius = radius * 3
        val shortPaddingBetween = threeRadius + spacing
        // The dots sit one radius below the top padding and are not centred vertically.
        var yPos = paddingTop + radius
        // With radius 30, spacing 10 and 3 pages this is 260, matching dot centres that step by
        // 3 * 30 + 10 = 100.
        val widthOfAllViews = radius * 2 * k + (k - 1) * (radius + spacing)
        // Half the free width inside the padding minus half the dots, e.g. (400 - 0) / 2 - 130 =
        // 70, so the first centre lands at 100.
        val remainingWidth = (viewWidth - paddingLeft - paddingRight
                ).toFloat() / 2.0f - widthOfAllViews / 2.0f
        var xPos = paddingLeft + radius + remainingWidth
        for (i in 0 until k) {
            canvas.drawCircle(xPos, yPos, radius, fillPaint)
            xPos += shortPaddingBetween
        }
        xPos = paddingLeft + radius + remainingWidth
        // With snapping, only selectedPage decides where the active dot goes.
        val cx = if (snapToPage) {
            xPos + selectedPage * shortPaddingBetween
        } else {
            // Page plus fraction, e.g. page 1 with offset 0.5 puts the dot 1.5 steps from the
            // first centre.
            xPos + currentPage * shortPaddingBetween + scrollOffset * shortPaddingBetween
        }
        canvas.drawCircle(cx, yPos, radius, activePaint)
    }

    private var viewPager: ViewPager? = null

    fun setViewPager(pager: ViewPager) {
        // Unregisters from the previous pager, so it no longer drives this view.
        viewPager?.removeOnPageChangeListener(this)
        viewPager = pager
        pager.addOnPageChangeListener(this)
        invalidate()
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var desiredHeight: Int
        var desiredWidth: Int
        val widthModes = MeasureSpec.getMode(widthMeasureSpec)
        val widthSizes = MeasureSpec.getSize(widthMeasureSpec)
        // EXACTLY takes the given width. Without a pager, any other mode also keeps the spec size.
        if (widthModes == MeasureSpec.EXACTLY) {
            desiredWidth = widthSizes
        } else {
            desiredWidth = widthSizes
            viewPager?.let { viewPager ->
                val count: Int = viewPager.adapter?.count ?: 0
                // Padding plus all dots plus 1. With no padding, 3 pages, radius 30 and spacing 10
                // this is 180 + 80 + 1 = 261.
                desiredWidth =
                    (paddingLeft + paddingRight + count * 2 * radius + (count - 1) * (radius + spacing) + 1).toInt()
                // AT_MOST caps the wanted width at the parent's limit. UNSPECIFIED keeps it as is.
                if (widthModes == MeasureSpec.AT_MOST) {
                    desiredWidth = minOf(desiredWidth, widthSizes)
                }
            }
        }
        val heightModes = MeasureSpec.getMode(heightMeasureSpec)
        val heightSizes = MeasureSpec.getSize(heightMeasureSpec)
        if (heightModes == MeasureSpec.EXACTLY) {
            desiredHeight = heightSizes
        } else {
            // Padding plus one diameter plus 1, e.g. 61 for radius 30 and no padding.
            desiredHeight = (paddingTop + paddingBottom + 2 * radius + 1).toInt()
            if (heightModes == MeasureSpec.AT_MOST) {
                desiredHeight = minOf(desiredHeight, heightSizes)
            }
        }
        setMeasuredDimension(desiredWidth, desiredHeight)
    }

    var scrollState = 0

    override fun onPageScrollStateChanged(state: Int) {
        // Stored for onPageSelected.
        scrollState = state
    }

    var currentPage = 0
    var selectedPage = 0
    var scrollOffset = 0f

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Called repeatedly while a drag or settle is in progress. With snapping on, these values
        // only feed the clamp in onDraw.
        currentPage = position
        scrollOffset = positionOffset
        invalidate()
    }

    override fun onPageSelected(position: Int) {
        // snapToPage is always true, so every selection updates both pages and redraws.
        if (snapToPage || scrollState == ViewPager.SCROLL_STATE_IDLE) {
            currentPage = position
            selectedPage = position
            invalidate()
        }
    }

    /**
     * Setting radius neither redraws nor remeasures, so a new value shows only on the next layout
     * or draw.
     */
    var radius = 30.0f
        get() = field
        set(value) { field = value }

    val spacing: Float


    private val snapToPage = true

}
