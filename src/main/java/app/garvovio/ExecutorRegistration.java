package app.garvovio;

import androidx.room.util.StringUtil;

import Wa.r_2;
import Wa.y_2;

import Xa.t_2;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import d8.e0_2;

import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

public final class ExecutorRegistration implements Wa.f_2, d9.s_2.a_2 {

    public ExecutorRegistration(e8.b_2.a_2 param, e0_2 param2, int param3) {
    }

    public static int appendPlaceholders(
            List<?> list,
            StringBuilder builder,
            String afterPlaceholders
    ) {
        int size = list.size();
        StringUtil.appendPlaceholders(builder, size);
        builder.append(afterPlaceholders);
        return size;
    }

    @Override
    public Object f(y_2 container) {
        r_2<ScheduledExecutorService> executors = ExecutorsRegistrar.a;
        return t_2.INSTANCE;
    }

    @Override
    public void invoke(Object listener) {
        ((e8.b_2) listener).getClass();
    }

    public ExecutorRegistration() {
    }
}
