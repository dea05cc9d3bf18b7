/*
 * Declares one method that receives a log message as a String.
 */
package app.logging

interface HttpLogSink {
    fun log(message: String)
}
