package ntp.internal

import ntp.Clock

/** A clock kept in step with an NTP server. */
interface NtpClock : Clock
