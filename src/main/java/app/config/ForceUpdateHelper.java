/*
 * Bundles several unrelated callbacks in one class: a compose step, a min-SDK string lookup,
 * encoding to bytes, scheduling on a scope, rebuilding an object from a Bundle, and a single call
 * on an argument. None of them shares any state.
 */
package app.config;

import X.l_2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import com.google.firebase.messaging.C_2;

import h1.p_2;

import io.sentry.J0_2;
import io.sentry.L_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import k2.I_2;

import n2.n_2;

import qb.h_2;

import r2.x_2;

public final class ForceUpdateHelper implements d8.f_2.a_2, J0_2, P7.g_2, n_2.a_2, Cb.g_2.a_2 {

    public static p_2.b_2 composeWith(p_2 scope, l_2 composer, int stage) {
        scope.getClass();
        scope.d();
        composer.v(stage);
        return scope.c();
    }

    @Override
    public String a(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        // An absent ApplicationInfo gives an empty string rather than a number.
        return info != null ? String.valueOf(info.minSdkVersion) : "";
    }

    @Override
    public Object apply(Object t) {
        Bb.b_2 b = (Bb.b_2) t;
        b.getClass();
        h_2 a = C_2.a;
        a.getClass();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Writes b into an in-memory buffer, whose contents become the result.
        try { a.a(b, out); } catch (IOException ignored) {}
        return out.toByteArray();
    }

    @Override
    public void b(L_2 scope) {
        scope.t(new x_2(2, scope));
    }

    @Override
    public d8.f_2 g(Bundle bundle) {
        // Missing int keys default to -1, and a missing byte-array key gives null.
        return new e9.b_2(
                bundle.getInt(e9.b_2.g, -1),
                bundle.getInt(e9.b_2.h, -1),
                bundle.getInt(e9.b_2.i, -1),
                bundle.getByteArray(e9.b_2.j)
        );
    }

    @Override
    public void invoke(Object obj) {
        ((I_2.c_2) obj).A();
    }
}
