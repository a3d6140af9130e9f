// Stand-in for the speech service's token request (imported as auth.token.TokenRequest), whose
// library no registry serves. Plain stand-in: apply() issues a local token valid for 24 hours
// (expireTime in epoch seconds, as the service gives it); no server is asked.
package auth.token;

import java.util.UUID;

public class TokenRequest {
    public String token;
    public long expireTime;
    private final String accessKeyId;
    private final String accessKeySecret;

    public TokenRequest(String accessKeyId, String accessKeySecret) {
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
    }

    public void apply() throws Exception {
        if (accessKeyId == null || accessKeySecret == null) {
            throw new IllegalArgumentException("access key missing");
        }
        token = UUID.randomUUID().toString().replace("-", "");
        expireTime = System.currentTimeMillis() / 1000 + 24 * 3600;
    }
}
