// Stand-in for UMP's ConsentInformation.PrivacyOptionsRequirementStatus (consent SDK not served).
package consent;

public enum PrivacyOptionsStatus {
    UNKNOWN,
    NOT_REQUIRED,
    REQUIRED
}
