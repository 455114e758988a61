/*
 * Gson reading of Long fields that also accepts text and decimals.
 */
package unnamed;

public class LongTypeAdapter extends LenientNumberAdapter<Long> {

    @Override
    Long parse(String text) {
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            // Text such as "12.7" becomes 12, and "1e3" becomes 1000.
            return (long) Double.parseDouble(text);
        }
    }

    @Override
    Long zero() {
        return 0L;
    }
}
