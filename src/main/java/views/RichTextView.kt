package views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The text view RichText shows its HTML text in.
 */
class RichTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs)
