package json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Builds the serializer that writes request beans as JSON: new JsonBuilder().configure().build()
 * .serialize(bean).
 */
public class JsonBuilder {
    private GsonBuilder builder;

    /**
     * Must run before build(), because build() uses builder and a builder never configured is
     * null.
     */
    public JsonBuilder configure() {
        builder = new GsonBuilder().disableHtmlEscaping();
        return this;
    }

    public Serializer build() {
        return new Serializer(builder.create());
    }

    /** Writes one object as JSON text. */
    public static class Serializer {
        private final Gson gson;

        Serializer(Gson gson) {
            this.gson = gson;
        }

        public String serialize(Object object) {
            return gson.toJson(object);
        }
    }
}
