package app.author;

import androidx.room.util.StringUtil;

import androidx.room.RoomSQLiteQuery;

import io.sentry.I0_2;
import io.sentry.P1_2;

public final class ColorSpaceHelper implements r0.h_2, I0_2.b_2 {

    public static RoomSQLiteQuery buildQuery(int size, StringBuilder stringBuilder, String suffix, int argCount) {
        StringUtil.appendPlaceholders(stringBuilder, size);
        stringBuilder.append(suffix);
        return RoomSQLiteQuery.acquire(stringBuilder.toString(), argCount);
    }

    @Override
    public void a(P1_2 ignored) {
    }

    // sRGB decoding curve; the sign of the input is kept.
    @Override
    public double b(double d10) {
        double abs = d10 < 0.0d ? -d10 : d10;
        return Math.copySign(abs >= 0.04045d
                ? Math.pow(0.9478672985781991d * abs + 0.05213270142180095d, 2.4d)
                : abs * 0.07739938080495357d, d10);
    }
}
