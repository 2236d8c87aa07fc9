/*
 * A Retrofit converter factory built on one Gson instance. Each reply is parsed once into a tree,
 * which serves both the code check and the mapping to the declared type. Request values are
 * serialized to UTF-8 JSON bodies with the same Gson.
 */
package com.lannetro.soundscape.utils.rx;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonWriter;

import com.lannetro.soundscape.app.repository.HttpConstants;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gson converter. A reply object whose "code" is not 200 is turned into an ApiException with its
 * code and "message", so only successful replies reach onSuccess.
 */
public class FqGsonConverterFactory extends Converter.Factory {

    private static final MediaType JSON = MediaType.get("application/json; charset=UTF-8");
    private final Gson gson;

    private FqGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static FqGsonConverterFactory create() {
        return new FqGsonConverterFactory(new Gson());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The adapter is looked up once, when Retrofit asks for the converter, not for each reply.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return body -> {
            try {
                JsonElement tree = JsonParser.parseString(body.string());
                // Arrays, primitives and objects without a primitive code skip the check.
                if (tree.isJsonObject()) {
                    JsonObject o = tree.getAsJsonObject();
                    // For example, {"code":4116,"message":"x","data":{}} becomes
                    // ApiException(4116, "x", {}), and a JSON null message gives a null message. A
                    // code equal to RESP_OK_CODE is mapped normally.
                    if (o.has("code") && o.get("code").isJsonPrimitive() && o.get("code").getAsInt() != HttpConstants.RESP_OK_CODE) {
                        JsonElement msg = o.get("message");
                        throw new ApiException(o.get("code").getAsInt(),
                                msg == null || msg.isJsonNull() ? null : msg.getAsString(), o.get("data"));
                    }
                }
                return adapter.fromJsonTree(tree);
            } finally {
                // Closing in finally releases the body whether mapping succeeds or throws.
                body.close();
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<Object> adapter = (TypeAdapter<Object>) gson.getAdapter(TypeToken.get(type));
        return value -> {
            Buffer buffer = new Buffer();
            // The writer must be closed to flush its bytes into the Buffer before they are read;
            // without that, the body could be empty.
            JsonWriter writer = gson.newJsonWriter(new OutputStreamWriter(buffer.outputStream(), StandardCharsets.UTF_8));
            adapter.write(writer, value);
            writer.close();
            return RequestBody.create(buffer.readByteString(), JSON);
        };
    }
}
