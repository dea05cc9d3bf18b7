/*
 * Prints each message to standard output with an "HttpClient: " prefix.
 */
package app.logging

class HttpLogger(val owner: HttpLogTarget) : HttpLogSink {
    override fun log(message: String) {
        val logTag = "HttpClient"
        val logMessage = "$logTag: $message"
        println(logMessage)
    }
}
