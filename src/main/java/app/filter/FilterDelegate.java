/*
 * Holds one target object that each interface method casts to a different type. a() scores a
 * candidate against the target entry, c() passes an expression to the function the target holds,
 * and invoke() hands the target's g field to a callback. Each method throws ClassCastException if
 * the target lacks the type its cast expects.
 */
package app.filter;

import X.B1_2;

import d8.F0_2;
import d8.H0_2;
import d8.V_2;

import d9.s_2;

import java.util.regex.Pattern;

import kotlin.jvm.functions.Function1;

import v8.o_2;

public final class FilterDelegate implements h.b_2, s_2.a_2, v8.s_2.f_2 {
    public final Object target;

    public FilterDelegate(Object target) {
        this.target = target;
    }

    // Scores 1 when the candidate's type matches and it supports the entry, else 0.
    @Override
    public final int a(Object match) {
        V_2 entry = (V_2) this.target;
        o_2 candidate = (o_2) match;
        Pattern pattern = v8.s_2.a;
        // Calling getClass() on a null candidate throws NullPointerException here, before any
        // field is read.
        candidate.getClass();
        String type = candidate.b;
        boolean supported = false;
        // A type match alone scores 0; candidate.c(entry, false) must also return true.
        if ((type.equals(entry.l) || type.equals(v8.s_2.b(entry))) && candidate.c(entry, false))
            supported = true;
        return supported ? 1 : 0;
    }

    @Override
    public final void c(Object expr) {
        ((Function1) ((B1_2) this.target).getValue()).invoke(expr);
    }

    @Override
    public final void invoke(Object obj) {
        F0_2 state = (F0_2) this.target;
        H0_2.c_2 callback = (H0_2.c_2) obj;
        callback.getClass();
        callback.F(state.g);
    }
}
