package app.author;

import android.os.CancellationSignal;

import androidx.room.RoomSQLiteQuery;

public final class QueryHelper implements d9.s_2.a_2, B8.g_2.a_2 {
    public static CancellationSignal bindArgAndSignal(
            RoomSQLiteQuery sqlQuery, int index, String dravaLioId) {
        sqlQuery.bindString(index, dravaLioId);
        return new CancellationSignal();
    }

    @Override
    public boolean b(int first, int second, int third, int fourth, int fifth) {
        return false;
    }

    @Override
    public void invoke(Object obj) {
        d8.H0_2.c_2 listener = (d8.H0_2.c_2) obj;
        d8.T_2 cause = new d8.T_2(1);
        listener.T(new d8.m_2(2, cause, 1003));
    }
}
