/*
 * Validates an outgoing request object and then serializes it to a JSON request body. convert runs
 * bean validation first, writes the value through a Gson JsonWriter into an in-memory okio Buffer
 * as UTF-8, and wraps the bytes in a RequestBody typed application/json. isOkHttpVersion3 chooses
 * between a reflective and a direct RequestBody factory call, and it caches its answer in the
 * shared memory cache so the version is probed only once.
 */
package com.dalbezo.arch.net.converter.gson;

import com.blankj.utilcode.util.CacheMemoryUtils;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;
import com.dalbezo.arch.net.valid.BeanValidator;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.ByteString;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Converter;

/**
 * Gson requestBody转换器， 先验证，再转换
 *
 * @param <T> Type
 */
final class GsonValidRequestBodyConverter<T> implements Converter<T, RequestBody> {

    private static final String TAG = "GsonValidRequestBodyConverter";
    private static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
    private static final Charset UTF_8 = StandardCharsets.UTF_8;
    /**
     * Creates the JsonWriter, so Gson's settings, such as null serialization, apply to the output.
     */
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    GsonValidRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        // Runs before any writing, so an invalid value throws ValidException and no JSON is
        // produced.
        BeanValidator.getInstance().valid(value);
        Buffer buffer = new Buffer();
        OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        this.adapter.write(jsonWriter, value);
        // Closing flushes the OutputStreamWriter into the buffer; reading before this could miss
        // bytes still held by the encoder.
        jsonWriter.close();
        if (isOkHttpVersion3()) {
            try {
                // okhttp 3.x only offers create(MediaType, ByteString)
                final Method method = RequestBody.class.getMethod("create", new Class[]{MediaType.class, ByteString.class});
                return (RequestBody) method.invoke(RequestBody.class, new Object[]{MEDIA_TYPE, buffer.readByteString()});
            } catch (Exception e) {
                // convert declares only IOException, so reflection failures are rethrown
                // unchecked.
                throw new RuntimeException(e);
            }
        }
        return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
    }

    /**
     * okhttp3到底是几系的
     *
     * @return true:okhttp3,false:非okhttp3
     */
    private boolean isOkHttpVersion3() {
        // When a Boolean is cached under this key, later calls skip the reflective probe.
        Boolean isOkHttpVersion3 = (Boolean) CacheMemoryUtils.getInstance().get("isOkHttpVersion3");
        if (isOkHttpVersion3 != null) {
            return isOkHttpVersion3;
        }
        try {
            final Class<?> clazz = Class.forName("okhttp3.internal.Version");
            final Method method = clazz.getMethod("userAgent");
            String userAgent = (String) method.invoke(clazz);
            // A user agent that starts with "okhttp/3." gives true; any other text, or a missing
            // Version class or method, gives false.
            isOkHttpVersion3 = StringUtils.startsWith(userAgent, "okhttp/3.");
        } catch (Exception e) {
            isOkHttpVersion3 = false;
        }
        CacheMemoryUtils.getInstance().put("isOkHttpVersion3", isOkHttpVersion3);
        return isOkHttpVersion3;
    }

}
