package privacy;

/**
 * Whether the user has accepted the privacy policy, as the event sinks are told it.
 */
public enum PrivacyState {
    ACCEPTED,
    NOT_ACCEPTED
}
