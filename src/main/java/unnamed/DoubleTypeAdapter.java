/*
 * Gives LenientNumberAdapter a Double parser, Double.parseDouble, and the zero value 0.0.
 */
package unnamed;

public class DoubleTypeAdapter extends LenientNumberAdapter<Double> {

    @Override
    Double parse(String text) {
        return Double.parseDouble(text);
    }

    @Override
    Double zero() {
        return 0.0;
    }
}
