package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads a number the server may send as a number, as text, as "" or as null: anything that is not
 * a number reads as 0.
 */
abstract class LenientNumberAdapter<T extends Number> extends TypeAdapter<T> {

    abstract T parse(String text);

    abstract T zero();

    @Override
    public void write(JsonWriter out, T value) throws IOException {
        // A null value is written as JSON null.
        out.value(value);
    }

    @Override
    public T read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        // Booleans, nulls, objects and arrays are consumed whole, so the reader stays at the next
        // value.
        if (token != JsonToken.NUMBER && token != JsonToken.STRING) {
            in.skipValue();
            return zero();
        }
        try {
            // nextString also returns a NUMBER token's text. A blank string throws
            // NumberFormatException here and reads as 0.
            return parse(in.nextString().trim());
        } catch (NumberFormatException e) {
            return zero();
        }
    }
}
