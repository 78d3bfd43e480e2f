package analytics

/** Logs the event like EventLogger.logEvent. */
fun forceAddFolderLocker(event: String) = EventLogger.logEvent(event)
