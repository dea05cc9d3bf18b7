/*
 * Bundles several small callback implementations in one class. d hands JsonReader parsing to
 * fb.f_2.b, a and invoke cast their argument, and e updates a selection from a layout. The
 * secondary constructor ignores its arguments and only runs the empty primary constructor.
 */
package json

import O.y_2
import android.util.JsonReader
import r2.l_2

class JsonAdapterImpl() : d9.g_2, y_2, fb.f_2.a_2, n2.n_2.a_2 {

    constructor(source: s2.b_2.a_2, dependency: l_2) : this()

    override fun a(o: Any?) {
        (o as G8.Q_2.b_2).b.a()
    }

    override fun d(reader: JsonReader): Any? = fb.f_2.b(reader)

    // Moves only the anchor on the active side of the previous selection
    override fun e(layout: O.a0_2): O.t_2 {
        var selection: O.t_2? = layout.d
        // With no prior selection, a new one is built from the layout alone, and the anchor logic
        // below is skipped.
        if (selection == null) selection = O.B_2.a(layout, y_2.a_2.b.a)
        else {
            val info = layout.e
            val isStart = layout.a
            val previousEnd: O.t_2.a_2 = selection.b
            val previousStart: O.t_2.a_2 = selection.a
            val previousAnchor: O.t_2.a_2
            val newAnchor: O.t_2.a_2
            val startAnchor: O.t_2.a_2
            val endAnchor: O.t_2.a_2
            // layout.a chooses the moving end: true replaces the start anchor and keeps the end,
            // false does the reverse.
            if (isStart) {
                newAnchor = O.B_2.b(layout, info, previousStart)
                startAnchor = newAnchor
                endAnchor = previousEnd
                previousAnchor = previousStart
            } else {
                newAnchor = O.B_2.b(layout, info, previousEnd)
                startAnchor = previousStart
                endAnchor = newAnchor
                previousAnchor = previousEnd
            }

            // If the recomputed anchor equals the old one, the previous selection is returned as
            // it is.
            if (newAnchor != previousAnchor) {
                // Because && binds tighter than ||, COLLAPSED counts as crossed only when the
                // start's b is greater than the end's b.
                val crossed = (info.b() === O.l_2.CROSSED
                        || info.b() === O.l_2.COLLAPSED
                        && startAnchor.b > endAnchor.b)
                selection = O.B_2.e(O.t_2(startAnchor, endAnchor, crossed), layout)
            }
        }

        return selection
    }

    override fun invoke(o: Any?) {
        (o as s2.b_2).javaClass
    }
}
