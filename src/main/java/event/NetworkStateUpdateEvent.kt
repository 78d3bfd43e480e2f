package event

/** Posted on the EventBus when the network changes: state 0 = available, 1 = about to be lost. */
class NetworkStateUpdateEvent(@JvmField val state: Int)
