/*
 * Replays UserNameTextKt.UserNameText with its stored e_2, string and long values, drawing through
 * the composer passed to invoke.
 */
package app.profile.ui;

import X.Composer;
import X.M0_2;

import androidx.compose.ui.e_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ColoredTextRenderer implements Function2 {
    public final e_2 spec;
    public final String style;
    public final long content;
    public final int size;
    public final int style_2;

    public ColoredTextRenderer(e_2 spec, String style, long content, int size, int style_2) {
        this.spec = spec;
        this.style = style;
        this.content = content;
        this.size = size;
        this.style_2 = style_2;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        // size gets bit 0 set before updateChangedFlags, so 4 becomes 5. style_2 is passed through
        // unchanged as the last argument.
        UserNameTextKt.UserNameText(this.spec, this.style, this.content, (Composer) composer, M0_2.updateChangedFlags(this.size | 1), this.style_2);
        return Unit.INSTANCE;
    }
}
