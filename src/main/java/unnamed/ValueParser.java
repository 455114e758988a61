package unnamed;

import android.graphics.Color;
import android.graphics.PointF;

import androidx.annotation.ColorInt;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Point parsers multiply both coordinates by scale, e.g. [3, 4] with scale 2 gives (6, 8).
 */
class ValueParser {
    private static final JsonReader.Options xyNames = JsonReader.Options.of("x", "y");

    /**
     * Used when the numbers sit directly in an array the caller already opened; the caller also
     * closes it.
     */
    private static PointF parseNumberPoint(JsonReader reader, float scale) throws IOException {
        float x = (float) reader.ဩ();
        float y = (float) reader.ဩ();
        while (reader.ࢢ()) {
            reader.მ();
        }
        return new PointF(x * scale, y * scale);
    }

    /**
     * Accepts a NUMBER token or an array whose first element is used; any other token throws.
     */
    static float parseFloat(JsonReader reader) throws IOException {
        JsonReader.Token token = reader.ඣ();
        switch (token) {
            case NUMBER:
                return (float) reader.ဩ();
            case BEGIN_ARRAY:
                reader.ᑢ();
                float val = (float) reader.ဩ();
                while (reader.ࢢ()) {
                    reader.მ();
                }
                reader.Ծ();
                return val;
            default:
                throw new IllegalArgumentException("Unknown value for token of type " + token);
        }
    }

    /**
     * Stops at the first element that is not itself an array.
     */
    static List<PointF> parsePointList(JsonReader reader, float scale) throws IOException {
        List<PointF> points = new ArrayList<>();
        reader.ᑢ();
        while (reader.ඣ() == JsonReader.Token.BEGIN_ARRAY) {
            reader.ᑢ();
            points.add(parsePoint(reader, scale));
            reader.Ծ();
        }
        reader.Ծ();
        return points;
    }

    /**
     * A missing x or y stays 0; unknown names are skipped.
     */
    private static PointF parseObjectPoint(JsonReader reader, float scale) throws IOException {
        float x = 0f;
        float y = 0f;
        reader.օ();
        while (reader.ࢢ()) {
            switch (reader.selectName(xyNames)) {
                case 0:
                    x = parseFloat(reader);
                    break;
                case 1:
                    y = parseFloat(reader);
                    break;
                default:
                    reader.ᓅ();
                    reader.მ();
            }
        }
        reader.ଶ();
        return new PointF(x * scale, y * scale);
    }

    private static PointF parseArrayPoint(JsonReader reader, float scale) throws IOException {
        reader.ᑢ();
        float x = (float) reader.ဩ();
        float y = (float) reader.ဩ();
        // Extra elements after y are skipped until the array ends.
        while (reader.ඣ() != JsonReader.Token.END_ARRAY) {
            reader.მ();
        }
        reader.Ծ();
        return new PointF(x * scale, y * scale);
    }

    static PointF parsePoint(JsonReader reader, float scale) throws IOException {
        switch (reader.ඣ()) {
            case BEGIN_ARRAY:
                return parseArrayPoint(reader, scale);
            case BEGIN_OBJECT:
                return parseObjectPoint(reader, scale);
            case NUMBER:
                return parseNumberPoint(reader, scale);
            default:
                throw new IllegalArgumentException("Unknown point starts with " + reader.ඣ());
        }
    }

    /**
     * Each component is multiplied by 255 and truncated, e.g. 0.5 gives 127. Alpha is always 255.
     */
    @ColorInt
    static int parseColor(JsonReader reader) throws IOException {
        reader.ᑢ();
        int r = (int) (reader.ဩ() * 255);
        int g = (int) (reader.ဩ() * 255);
        int b = (int) (reader.ဩ() * 255);
        while (reader.ࢢ()) {
            reader.მ();
        }
        reader.Ծ();
        return Color.argb(255, r, g, b);
    }
}
