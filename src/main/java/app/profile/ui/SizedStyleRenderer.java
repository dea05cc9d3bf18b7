/*
 * Replays ProfileContentKt.ProfileContent with a stored e_2 value, the user content, screen state,
 * listener and resources, drawing into the composer passed at call time.
 */
package app.profile.ui;

import X.Composer;
import X.M0_2;

import androidx.compose.ui.e_2;

import app.compose.ProfileScreenState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import profile.ProfileScreenResources;
import profile.ProfileUserContent;

public final class SizedStyleRenderer implements Function2 {
    public final e_2 content;
    public final ProfileScreenState spec;
    public final ProfileContentListener label;
    public final ProfileScreenResources modifier;
    public final ProfileUserContent size;
    public final int style;
    public final int style_2;

    /**
     * size is taken second here although it is declared after modifier. The call uses this
     * constructor order: content, size, spec, label, modifier.
     */
    public SizedStyleRenderer(e_2 content, ProfileUserContent size, ProfileScreenState spec, ProfileContentListener label, ProfileScreenResources modifier, int style, int style_2) {
        this.content = content;
        this.size = size;
        this.spec = spec;
        this.label = label;
        this.modifier = modifier;
        this.style = style;
        this.style_2 = style_2;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        // style gets bit 0 set, so 14 becomes 15, and style_2 is passed unchanged.
        int iUpdateChangedFlags = M0_2.updateChangedFlags(this.style | 1);
        ProfileContentKt.ProfileContent(this.content, this.size, this.spec, this.label, this.modifier, (Composer) composer, iUpdateChangedFlags, this.style_2);
        return Unit.INSTANCE;
    }
}
