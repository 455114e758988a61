package unnamed;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class ShapeParser {
    private static JsonReader.Options typeNames = JsonReader.Options.of("ty", "d");

    /**
     * Reads keys until "ty" is found, then hands the rest of the same object to that type's
     * parser. A "d" value counts only if it comes before "ty"; otherwise 2 is used. Returns null
     * when there is no "ty".
     */
    @Nullable
    static ContentModel parseShape(JsonReader reader, LottieComposition composition) throws IOException {
        String type = null;
        int animatedColors = 2;
        reader.օ();
        loop:
        while (reader.ࢢ()) {
            switch (reader.selectName(typeNames)) {
                case 0:
                    type = reader.દ();
                    break loop;
                case 1:
                    animatedColors = reader.ൖ();
                    break;
                default:
                    reader.ᓅ();
                    reader.მ();
            }
        }

        if (type == null) {
            return null;
        }

        ContentModel shape = null;
        // Unknown types log a warning and return null; their fields are skipped below.
        switch (type) {
            case "sh":
                shape = ShapePathParser.parse(reader, composition);
                break;
            case "el":
                shape = CircleShapeParser.parse(reader, composition, animatedColors);
                break;
            case "rc":
                shape = RectangleShapeParser.parse(reader, composition);
                break;
            case "tr":
                shape = AnimatableTransformParser.parse(reader, composition);
                break;
            case "fl":
                shape = ShapeFillParser.parse(reader, composition);
                break;
            case "st":
                shape = ShapeStrokeParser.parse(reader, composition);
                break;
            case "gf":
                shape = GradientFillParser.parse(reader, composition);
                break;
            case "gs":
                shape = GradientStrokeParser.parse(reader, composition);
                break;
            case "tm":
                shape = ShapeTrimPathParser.parse(reader, composition);
                break;
            case "sr":
                shape = PolystarShapeParser.parse(reader, composition);
                break;
            case "mm":
                shape = MergePathsParser.parse(reader);
                // Merge paths still parse, but a warning is recorded on the composition.
                composition.ब("Animation contains merge paths. Merge paths are only " +
                        "supported on KitKat+ and must be manually enabled by calling " +
                        "enableMergePathsForKitKatAndAbove().");
                break;
            case "gr":
                shape = ShapeGroupParser.parse(reader, composition);
                break;
            case "rp":
                shape = RepeaterParser.parse(reader, composition);
                break;
            default:
                LottieLogger.warning("Unknown shape type " + type);
        }

        // Fields the type parser left unread are skipped so the object closes cleanly.
        while (reader.ࢢ()) {
            reader.მ();
        }
        reader.ଶ();
        return shape;
    }
}
