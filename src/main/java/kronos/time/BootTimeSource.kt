package kronos.time

/**
 * Gives the process start time on the System.nanoTime() scale.
 */
interface BootTimeSource {
    val bootTime: Long
}
