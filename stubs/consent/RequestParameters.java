// Stand-in for UMP's ConsentRequestParameters (consent SDK not served): the parameters of the last
// consent info update; none are read.
package consent;

public class RequestParameters {
}
