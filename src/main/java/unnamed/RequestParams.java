package unnamed;

/**
 * One key slot of HttpConfig ("1" to "3"). Slot "1" is the signing config App sets (public key,
 * algorithm, names of the sign and nonce fields); slots "2" and "3" hold the ids the server's
 * config sends (HttpConfig.addRequest). DecryptInterceptor decrypts a result with getKey().
 */
public class RequestParams {

    private String url;
    private String path;
    private int type;
    private int priority;
    private String header;
    private String body;
    private String privateKey;
    private String publicKey;
    private String algorithm;
    private String signParam;
    /**
     * PostDataUtil reads algorithm, signParam and nonceParam from slot "1"; for each that is null
     * the form uses its default.
     */
    private String nonceParam;

    /** The key text results sealed under this slot are decrypted with. */
    public String getKey() {
        return publicKey;
    }

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public void setType(int type) { this.type = type; }
    public void setPriority(int priority) { this.priority = priority; }
    public void setHeader(String header) { this.header = header; }
    public void setBody(String body) { this.body = body; }
    public void setPrivateKey(String privateKey) { this.privateKey = privateKey; }
    public void setPublicKey(String publicKey) { this.publicKey = publicKey; }
    public String getAlgorithm() { return algorithm; }
    public void setAlgorithm(String algorithm) { this.algorithm = algorithm; }
    public String getSignParam() { return signParam; }
    public void setSignParam(String signParam) { this.signParam = signParam; }
    public String getNonceParam() { return nonceParam; }
    public void setNonceParam(String nonceParam) { this.nonceParam = nonceParam; }
}
