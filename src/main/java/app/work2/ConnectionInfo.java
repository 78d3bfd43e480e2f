package app.work2;

/**
 * A connection of the measurement client to its service, as ServiceConnector.updateConnection
 * takes it.
 */
public class ConnectionInfo {
}
