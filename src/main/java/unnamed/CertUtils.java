package unnamed;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

/**
 * Static helpers only, so there are no instances.
 */
public final class CertUtils {

    private CertUtils() {
    }

    /**
     * Subject, issuer and validity of a PEM certificate, for the debug log; the error text when
     * it does not parse.
     */
    public static String parseCertInfo(String pem) {
        try {
            // generateCertificate reads only the first certificate in the text. A null or
            // malformed pem also ends in the catch below.
            X509Certificate cert = (X509Certificate) CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(pem.getBytes(StandardCharsets.UTF_8)));
            // Names are in RFC 2253 form, for example "CN=a,O=b".
            return "subject=" + cert.getSubjectX500Principal().getName()
                    + ", issuer=" + cert.getIssuerX500Principal().getName()
                    + ", notBefore=" + cert.getNotBefore() + ", notAfter=" + cert.getNotAfter();
        } catch (Exception e) {
            // The caller gets text in both cases. It is not an exception.
            return "invalid cert: " + e.getMessage();
        }
    }
}
