/*
 * Composes an image in three steps. ContentImage fills in defaults and builds an m4.g_2 state from
 * the request and loader. ContentPainter turns that state into a painter and an adopted modifier.
 * ContentPainterNode chains the description, clip and painter modifiers and emits a layout node
 * that uses ContentMeasurePolicy. Each composable packs per-argument flags into 3-bit slots of its
 * changed words and skips its body when every slot shows the pattern its else branch writes. It
 * also stores a lambda that calls itself again with the same arguments.
 */
package app.ui.image

import X.G1_2
import X.M0_2
import X.l_2
import androidx.compose.ui.Modifier
import coil.compose.ContentPainterElement
import outline.ComposeOutline
import q0.T_2

fun ContentPainter(
    state: m4.g_2,
    contentDescription: String?,
    modifier: Modifier,
    transform: (m4.b_2.b_3) -> m4.b_2.b_3,
    onState: ((m4.b_2.b_3) -> Unit)?,
    alignment: k0.b_2,
    contentScale: D0.f_2,
    alpha: Float,
    colorFilter: T_2?,
    filterQuality: Int,
    clipToBounds: Boolean,
    composer: l_2,
    changed: Int,
    changed1: Int,
) {
    // dirty starts from the caller's changed. Each argument owns a 3-bit slot, from state at 0xe
    // up to filterQuality at 0x70000000. A slot the caller left at 0 gets 4 when the check on the
    // argument returns true, or 2 when it returns false.
    var dirty = changed
    val current = composer.h(-421592773)
    // Record which arguments changed since the last composition.
    if ((changed and 0xe) == 0) {
        dirty = (if (current.K(state)) 4 else 2) or changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or if (current.K(contentDescription)) 32 else 16
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or if (current.K(modifier)) 256 else 128
    }
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or if (current.y(transform)) 2048 else 1024
    }
    if ((changed and 0xe000) == 0) {
        dirty = dirty or if (current.y(onState)) 16384 else 8192
    }
    if ((changed and 0x70000) == 0) {
        dirty = dirty or if (current.K(alignment)) 131072 else 65536
    }
    if ((changed and 0x380000) == 0) {
        dirty = dirty or if (current.K(contentScale)) 1048576 else 524288
    }
    if ((changed and 0x1c00000) == 0) {
        dirty = dirty or if (current.b(alpha)) 8388608 else 4194304
    }
    if ((0xe000000 and changed) == 0) {
        dirty = dirty or if (current.K(colorFilter)) 67108864 else 33554432
    }
    if ((0x70000000 and changed) == 0) {
        dirty = dirty or if (current.d(filterQuality)) 536870912 else 268435456
    }
    // The 32-bit dirty is full, so clipToBounds takes bits 1-3 of a second word, dirty1, filled
    // the same way.
    val dirty1 = if ((changed1 and 0xe) == 0) {
        changed1 or if (!current.a(clipToBounds)) {
            2
        } else {
            4
        }
    } else {
        changed1
    }
    // Skip when nothing changed and the composer allows skipping.
    if ((0x5b6db6db and dirty) == 306783378 && (dirty1 and 0xb) == 2 && current.i()) {
        current.E()
    } else {
        val request = m4.x_2.a(state.a, contentScale, current)
        val shifted = dirty shr 6
        val painterNode = m4.f_2.a(request, state.c, transform, onState, contentScale, filterQuality, current, 0)
        // An m4.i_2 from request.B is chained after the caller's modifier, so the caller's
        // modifiers come first.
        val baseModifier = request.B
        val adoptedModifier = if (baseModifier is m4.i_2) {
            modifier.then(baseModifier as Modifier)
        } else {
            modifier
        }
        // changed is rebuilt in ContentPainterNode's slot order. contentDescription moves from
        // 0x70 to 0x380 by shl 3. alignment through colorFilter drop two slots by shr 6, so
        // alignment's 0x70000 becomes 0x1c00. clipToBounds moves from dirty1's 0xe to 0x1c00000 by
        // shl 21. The modifier and painter slots stay 0.
        ContentPainterNode(
            modifier = adoptedModifier,
            painter = painterNode,
            contentDescription = contentDescription,
            alignment = alignment,
            contentScale = contentScale,
            alpha = alpha,
            colorFilter = colorFilter,
            clipToBounds = clipToBounds,
            composer = current,
            changed = ((dirty shl 3) and 0x380) or (shifted and 0x1c00) or (shifted and 0xe000) or (shifted and 0x70000) or (shifted and 0x380000) or ((dirty1 shl 21) and 0x1c00000),
        )
    }

    // A non-null result gets, in its d field, a lambda that calls ContentPainter again with the
    // same arguments and with bit 0 of changed set.
    current.Z()?.let { endRestartGroup ->
        endRestartGroup.d = { `$composer`: l_2, `$force`: Int ->
            ContentPainter(state, contentDescription, modifier, transform, onState, alignment, contentScale, alpha, colorFilter, filterQuality, clipToBounds, `$composer`, M0_2.a(changed or 1), M0_2.a(changed1))
        }
    }
}

fun ContentImage(
    request: w4.i_2,
    contentDescription: String?,
    loader: l4.g_2,
    modifier: Modifier,
    onState: ((m4.b_2.b_3) -> Unit)?,
    contentScale: D0.f_2?,
    colorFilter: T_2?,
    composer: l_2,
    changed: Int,
    defaults: Int,
) {
    composer.v(2032051394)
    val transform = m4.b_2.u
    // Bits of [defaults] mark arguments that take their default value.
    val stateListener = if ((defaults and 0x20) != 0) null else onState
    val alignment = k0.b_2.a_2.e
    val scale = if ((defaults and 0x80) != 0) D0.f_2.a_2.b else contentScale
    val filter = if ((defaults and 0x200) != 0) null else colorFilter
    val equality = m4.n_2.a
    val state = m4.g_2(request, equality, loader)
    // contentDescription keeps its 0x70 slot, and the higher slots drop by 3 bits, so 0x1c00
    // becomes 0x380. changed1 is 0, so ContentPainter fills the clipToBounds slot itself.
    val shifted = changed shr 3
    // alpha 1.0, filterQuality 1 and clipToBounds true are fixed here, as are transform and
    // alignment.
    ContentPainter(
        state,
        contentDescription,
        modifier,
        transform,
        stateListener,
        alignment,
        scale,
        1.0f,
        filter,
        1,
        true,
        composer,
        (changed and 0x70) or (shifted and 0x380) or (shifted and 0x1c00) or (0xe000 and shifted) or (0x70000 and shifted) or (0x380000 and shifted) or (0x1c00000 and shifted) or (shifted and 0xe000000),
        0,
    )
    composer.J()
}

fun ContentPainterNode(
    modifier: Modifier,
    painter: m4.b_2,
    contentDescription: String?,
    alignment: k0.b_2,
    contentScale: D0.f_2,
    alpha: Float,
    colorFilter: T_2?,
    clipToBounds: Boolean,
    composer: l_2,
    changed: Int,
) {
    // The slot scheme matches ContentPainter, in this function's order, from modifier at 0xe to
    // clipToBounds at 0x1c00000.
    var dirty = changed
    val current = composer.h(777774312)
    // Record which arguments changed since the last composition.
    if ((changed and 0xe) == 0) {
        dirty = (if (current.K(modifier)) 4 else 2) or changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or if (current.K(painter)) 32 else 16
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or if (current.K(contentDescription)) 256 else 128
    }
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or if (current.K(alignment)) 2048 else 1024
    }
    if ((0xe000 and changed) == 0) {
        dirty = dirty or if (current.K(contentScale)) 16384 else 8192
    }
    if ((0x70000 and changed) == 0) {
        dirty = dirty or if (current.b(alpha)) 131072 else 65536
    }
    if ((0x380000 and changed) == 0) {
        dirty = dirty or if (current.K(colorFilter)) 1048576 else 524288
    }
    val dirtyAll = if ((0x1c00000 and changed) == 0) {
        dirty or if (current.a(clipToBounds)) {
            8388608
        } else {
            4194304
        }
    } else {
        dirty
    }
    // Skip when nothing changed and the composer allows skipping.
    if ((dirtyAll and 0x16db6db) == 4793490 && current.i()) {
        current.E()
    } else {
        m4.x_2.b
        // The order is fixed: the L0.o_2.a description wrapper comes first, the n0.h_2.b wrapper
        // follows only when clipToBounds is true, and the ContentPainterElement is chained last.
        val contentDescriptionModifier = if (contentDescription != null) {
            L0.o_2.a(modifier, false, m4.v_2(contentDescription))
        } else {
            modifier
        }
        val painterModifier = if (clipToBounds) {
            n0.h_2.b(contentDescriptionModifier)
        } else {
            contentDescriptionModifier
        }
        val bodyModifier = painterModifier.then(ContentPainterElement(painter, alignment, contentScale, alpha, colorFilter))
        val measurePolicy = ContentMeasurePolicy
        current.v(544976794)
        val compositeKeyHash = current.P
        val materialized = androidx.compose.ui.c_2.b(current, bodyModifier)
        val localMap = current.R()
        val layoutNodeFactory = F0.e_2.a_2.b_5
        current.v(1405779621)
        if (current.a !is X.e_2) {
            X.i_2.b()
        }
        current.B()
        if (current.O) {
            current.D { (layoutNodeFactory as Function0<*>).invoke() }
        } else {
            current.o()
        }
        G1_2.a(current, measurePolicy, F0.e_2.a_2.f_4)
        G1_2.a(current, localMap, F0.e_2.a_2.e_4)
        G1_2.a(current, materialized, F0.e_2.a_2.c_4)
        val setCompositeKeyHash = F0.e_2.a_2.i
        // The hash is written when current.O is true, or when current.w() differs from the value
        // read before the node was started.
        if (current.O || current.w() != compositeKeyHash) {
            ComposeOutline.applyCompositeKeyHash(compositeKeyHash, current, compositeKeyHash, setCompositeKeyHash)
        }
        current.V(true)
        current.V(false)
        current.V(false)
    }

    current.Z()?.let { endRestartGroup ->
        endRestartGroup.d = { `$composer`: l_2, `$force`: Int ->
            ContentPainterNode(modifier, painter, contentDescription, alignment, contentScale, alpha, colorFilter, clipToBounds, `$composer`, M0_2.a(changed or 1))
        }
    }
}
