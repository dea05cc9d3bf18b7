/*
 * Builds ProcessInfo records for this app. One helper takes the name, pid and importance it is
 * given and always clears the default flag. The other lists the running processes that share the
 * app's uid, marking as default the one whose name equals the app's process name.
 */
package crashlytics.rollouts

import android.app.ActivityManager
import android.content.Context
import model.ProcessInfo

object ProcessUtils {

    /**
     * Importance defaults to 0 when the caller gives none.
     */
    fun buildProcessInfo(processName: String, pid: Int, importance: Int = 0): ProcessInfo {
        return ProcessInfo.builder()
            .setProcessName(processName)
            .setPid(pid)
            .setImportance(importance)
            .setDefaultProcess(false)
            .build()
    }
    fun getProcessesWithSameUid(context: Context): List<ProcessInfo> {
        val myUid = context.applicationInfo.uid
        val myProcessName = context.applicationInfo.processName
        val acm =
            context
                .getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        // If there is no ActivityManager, or it returns no process list, the result is an empty
        // list.
        return (acm?.runningAppProcesses ?: emptyList())
            .filterNotNull()
            .filter { it.uid == myUid }
            .map {
                ProcessInfo.builder()
                    .setProcessName(it.processName)
                    .setPid(it.pid)
                    .setImportance(it.importance)
                    .setDefaultProcess(it.processName == myProcessName)
                    .build()
            }
    }
}
