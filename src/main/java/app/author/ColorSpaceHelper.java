package app.author;

import androidx.room.util.StringUtil;

import androidx.room.RoomSQLiteQuery;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;

public final class ColorSpaceHelper implements DoubleFunction {

    public static RoomSQLiteQuery buildQuery(int size, StringBuilder stringBuilder, String suffix, int argCount) {
        StringUtil.appendPlaceholders(stringBuilder, size);
        stringBuilder.append(suffix);
        return RoomSQLiteQuery.acquire(stringBuilder.toString(), argCount);
    }

    public static RoomSQLiteQuery createQuery(int size, StringBuilder stringBuilder, String suffix, int argCount) {
        return buildQuery(size, stringBuilder, suffix, argCount);
    }

    // An empty Sentry session callback merged into this class; Sentry is not part of this build.
    public void a(Object ignored) {
    }

    // sRGB decoding curve; the sign of the input is kept.
    @Override
    public double invoke(double d10) {
        double abs = d10 < 0.0d ? -d10 : d10;
        return Math.copySign(abs >= 0.04045d
                ? Math.pow(0.9478672985781991d * abs + 0.05213270142180095d, 2.4d)
                : abs * 0.07739938080495357d, d10);
    }
}
