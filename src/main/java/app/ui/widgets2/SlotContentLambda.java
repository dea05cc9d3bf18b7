/*
 * Compose restart lambda for rich text. It stores every argument of one RichTextKt.RichText call
 * and replays that call with the composer handed in when the scope recomposes. The colour is kept
 * as a raw long, while textColor and linkColor are passed as objects in RichText's parameter
 * order.
 */
package app.ui.widgets2;

import border.PickerBorder;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.pill.TextModifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import graphics.ColorValue;

public final class SlotContentLambda implements Function2 {
    public final String text;
    public final PickerBorder modifier;
    public final long color;
    public final ColorValue textColor;
    public final RichTextLinkModifier linkColor;
    public final Function1 onLinkClick;
    public final TextModifier textStyle;
    public final int changed;
    public final int defaultsFlags;

    public SlotContentLambda(String text, PickerBorder modifier, long color, ColorValue textColor,
            RichTextLinkModifier linkColor, Function1 onLinkClick, TextModifier textStyle, int changed, int defaultsFlags) {
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.textColor = textColor;
        this.linkColor = linkColor;
        this.onLinkClick = onLinkClick;
        this.textStyle = textStyle;
        this.changed = changed;
        this.defaultsFlags = defaultsFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The low bit is ORed into the captured mask before updateChangedFlags produces the value
        // passed to RichText.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        RichTextKt.RichText(text, modifier, color, textColor, linkColor, onLinkClick, textStyle, composer, updatedChanged, defaultsFlags);
        return Unit.INSTANCE;
    }
}
