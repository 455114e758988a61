/*
 * Gson reading of Integer fields that also accepts text and decimals.
 */
package unnamed;

public class IntegerTypeAdapter extends LenientNumberAdapter<Integer> {

    @Override
    Integer parse(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            // Text such as "3.9" becomes 3; values beyond the int range clamp to its limits.
            return (int) Double.parseDouble(text);
        }
    }

    @Override
    Integer zero() {
        return 0;
    }
}
