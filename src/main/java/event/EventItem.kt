package event

/** A named event passed along with a purchase; analytics.EventLogger.logEventItem sends it by name. */
data class EventItem(val name: String)
