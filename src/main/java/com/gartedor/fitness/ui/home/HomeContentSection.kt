/*
 * A titled section with an optional action button above a RecyclerView, configured from XML
 * attributes and reconfigured at runtime through setContent. Both constructors run
 * applyAttributes, which reads the styleable values and sets up the title, the button, the
 * size-chart styling and a horizontal list by default. setContent swaps the adapter and, when
 * given a ContentType, installs a new layout manager plus spacing decoration. Child view state is
 * saved inside this view's own Bundle rather than the window's shared container, because the
 * dispatch overrides freeze and thaw only this view.
 */
package com.gartedor.fitness.ui.home

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ButtonRecyclerBinding
import com.gartedor.fitness.R
import content.ContentType
import explore.filter.ui.GridSpacingItemDecoration
import app.ui.collapse.SpacingItemDecoration

class HomeContentSection : ConstraintLayout {
    /**
     * Property initializers run after the super constructor and before either secondary
     * constructor's body, so binding already exists when applyAttributes runs.
     */
    val binding = ButtonRecyclerBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Changed only by setContent, which resets it to an empty string when no id is passed.
     */
    var contentId = ""
        private set

    constructor(context: Context) : super(context) {
        applyAttributes(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        applyAttributes(attrs)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        val styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.HomeContentSection, 0, 0)

        binding.titleView.text = styledAttrs.getString(R.styleable.HomeContentSection_Title_Text)

        // A missing Action_Text hides the button with GONE, so it takes no space; setAction alone
        // does not make it visible again.
        styledAttrs.getString(R.styleable.HomeContentSection_Action_Text)?.let {
            binding.button.text = it
        } ?: run {
            binding.button.visibility = View.GONE
        }

        // -1 marks an absent attribute; the check on the RecyclerView below relies on this value.
        val itemSpacing = styledAttrs.getDimensionPixelSize(R.styleable.HomeContentSection_Item_Spacing, -1)

        val usedForSizeChart = styledAttrs.getBoolean(R.styleable.HomeContentSection_Used_For_Size_Chart, false)

        binding.titleView.apply {
            // The size-chart variant shows the divider and gives the title body text styling on a
            // midnight background.
            if (usedForSizeChart) {
                binding.divider.visibility = View.VISIBLE
                val r = resources
                setTextAppearance(R.style.TextAppearance_Gartedor_Body)
                setTextColor(r.getColor(R.color.secondary_text, null))
                setBackgroundColor(r.getColor(R.color.midnight, null))
                val horizontalSidePadding = r.getDimensionPixelSize(R.dimen.layout_margin)
                // For example, a layout_margin of 16px gives 4px of top and bottom padding.
                val verticalSidePadding = horizontalSidePadding / 4

                setPadding(
                    horizontalSidePadding,
                    verticalSidePadding,
                    horizontalSidePadding,
                    verticalSidePadding,
                )
            }

            // A value of 0 counts as unset, so the title keeps its text appearance size;
            // getDimension already returns pixels, which is why the unit is PX.
            styledAttrs.getDimension(R.styleable.HomeContentSection_Title_Text_Size, 0f)
                .takeIf { it != 0f }
                ?.let {
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
                }
        }

        // Every attribute used later has already been copied into locals, so the array can be
        // recycled here.
        styledAttrs.recycle()

        val linearLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        binding.recyclerView.apply {
            layoutManager = linearLayoutManager
            // For example, an Item_Spacing of 24px gives an offset of 12px; when the attribute is
            // absent, no decoration is added.
            if (itemSpacing != -1) {
                val s = resources.getDimensionPixelOffset(R.dimen.no_offset)
                val itemOffset = itemSpacing / 2
                addItemDecoration(SpacingItemDecoration(s, itemOffset))
            }
        }
        // This has to be on for onSaveInstanceState below to be called.
        isSaveEnabled = true
    }

    fun setAction(text: String) {
        binding.button.text = text
    }

    fun setActionOnClick(listener: View.OnClickListener) {
        binding.button.setOnClickListener(listener)
    }

    /** Shows [adapter] as a horizontal rail. */
    fun setDefaultAdapter(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) {
        // Each call builds a new horizontal LinearLayoutManager and adds another
        // SpacingItemDecoration.
        setContent(adapter, contentType = ContentType.Rail)
    }

    /** The section title, as a property. */
    var title: String
        /**
         * The JvmName annotations keep these accessors from clashing on the JVM with the
         * setTitle(String) function declared below.
         */
        @JvmName("getTitleText") get() = binding.titleView.text.toString()
        @JvmName("setTitleText") set(value) = setTitle(value)

    fun setTitle(text: String) {
        binding.titleView.text = text
    }

    fun setActionVisibility(isVisible: Boolean) {
        binding.button.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setActionButtonTextColor(@ColorRes color: Int) {
        binding.button.setTextColor(resources.getColor(color, null))
    }

    fun setActionButtonTextSize(sizePx: Float) {
        binding.button.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizePx)
    }

    fun <VH : RecyclerView.ViewHolder> setContent(
        adapter: RecyclerView.Adapter<VH>?,
        contentId: String = "",
        contentType: ContentType? = null,
    ) {
        binding.recyclerView.adapter = adapter
        // When the argument is omitted, the stored id is reset to "".
        this.contentId = contentId

        // Without a content type the current layout manager and decorations are kept
        if (contentType != null) {
            val itemSpacing = resources.getDimensionPixelSize(R.dimen.no_offset)

            val layoutManager = when (contentType) {
                ContentType.Rail -> LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                ContentType.Grid -> GridLayoutManager(context, 2)
                ContentType.VerticalRail -> LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            }

            binding.recyclerView.apply {
                setLayoutManager(layoutManager)
                // Decorations are added on top of any already present rather than replacing them;
                // VerticalRail gets none.
                if (contentType == ContentType.Grid) {
                    // The grid uses half the no_offset spacing, the rail a quarter; for example,
                    // 16px gives 8 and 4.
                    val offset = itemSpacing / 2
                    addItemDecoration(GridSpacingItemDecoration(itemSpacing, offset))
                } else if (contentType == ContentType.Rail) {
                    val offset = itemSpacing / 4
                    addItemDecoration(SpacingItemDecoration(itemSpacing, offset))
                }
            }
        }
    }

    fun getRecyclerViewState(): Parcelable? {
        // Returns null when no layout manager is set.
        return binding.recyclerView.layoutManager?.onSaveInstanceState()
    }

    fun getAdapter(): RecyclerView.Adapter<*>? {
        return binding.recyclerView.adapter
    }

    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()
        bundle.putParcelable("SUPER_STATE_KEY", super.onSaveInstanceState())

        val sparseArray = SparseArray<Parcelable>()

        // Each child writes into this view's own array, so child ids only need to be unique within
        // one section.
        for (i in 0 until childCount) {
            getChildAt(i)?.saveHierarchyState(sparseArray) ?: throw IndexOutOfBoundsException()
        }

        bundle.putSparseParcelableArray("SPARSE_STATE_KEY", sparseArray)

        return bundle
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        var restoredState = state
        // Any state that is not a Bundle goes to super unchanged.
        if (restoredState is Bundle) {
            // retrieve state of child views
            val sparseArray = restoredState.getSparseParcelableArray<Parcelable>("SPARSE_STATE_KEY")

            // restore state of child views
            if (sparseArray != null) {
                for (i in 0 until childCount) {
                    getChildAt(i)?.restoreHierarchyState(sparseArray) ?: throw IndexOutOfBoundsException()
                }
            }

            // The wrapped super state is unpacked so the parent class only receives what it saved
            // itself.
            restoredState = restoredState.getParcelable("SUPER_STATE_KEY")
        }

        // let this container view restore its own state
        super.onRestoreInstanceState(restoredState)
    }

    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        // This stops the framework from saving the children into the shared container;
        // onSaveInstanceState stores them instead.
        dispatchFreezeSelfOnly(container)
    }

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        // This mirrors the save path, so children are restored only from the Bundle built above.
        dispatchThawSelfOnly(container)
    }
}
