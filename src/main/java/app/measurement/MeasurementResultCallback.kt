package app.measurement

import java.util.concurrent.Executor

/** Runs the platform's result callback on the thread that delivers it. */
class MeasurementResultCallback : Executor {
    override fun execute(command: Runnable) {
        command.run()
    }
}
