package j4;

import com.google.firebase.installations.remote.TokenResult;

/** An auth token with its expiration timestamp and the server's response code. */
public final class TokenInfo {
    public final String token;
    public final Long tokenExpirationTimestamp;
    public final TokenResult.ResponseCode responseCode;

    public TokenInfo(String token, Long tokenExpirationTimestamp, TokenResult.ResponseCode responseCode) {
        this.token = token;
        this.tokenExpirationTimestamp = tokenExpirationTimestamp;
        this.responseCode = responseCode;
    }
}
