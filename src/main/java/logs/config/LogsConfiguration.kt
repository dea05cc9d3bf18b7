package logs.config

import app.events.mapping.EventMapper
import app.events.mapping.IdentityEventMapper
import logs.LogEvent

/**
 * Configuration of the logs feature
 * @param [customEndpointUrl] optional custom endpoint url, null when none is set
 * @param [eventMapper] the mapper applied to the log events
 */
public data class LogsConfiguration internal constructor(
    public val customEndpointUrl: String?,
    public val eventMapper: EventMapper<LogEvent>
) {
    /**
     * Public callers can only pass an identity mapper, and the custom endpoint then stays null.
     */
    public constructor(eventMapper: IdentityEventMapper<LogEvent>) : this(null, eventMapper)
}
