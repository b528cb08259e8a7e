/*
 * Validates a request object and then serializes it into a JSON request body for Retrofit, so an
 * annotated object with a failing field throws before any bytes are written. The object is written
 * with the Gson type adapter into an in-memory buffer as UTF-8, then wrapped in a body tagged as
 * JSON. Which create call is used depends on an OkHttp version check whose result is stored in the
 * in-memory cache, so later conversions read the stored flag instead of repeating the lookup.
 */
package com.talmerel.arch.net.converter.gson;

import com.talmerel.arch.net.valid.BeanValidator;
import com.blankj.utilcode.util.CacheMemoryUtils;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.ByteString;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Converter;

/**
 * 参数验证 RequestBody
 */
final class GsonValidRequestBodyConverter<T> implements Converter<T, RequestBody> {
  private static final String TAG = "GsonValidRequestBodyConverter";

  private static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
  private static final Charset UTF_8 = StandardCharsets.UTF_8;

  private final Gson gson;
  private final TypeAdapter<T> adapter;

  GsonValidRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  @Override
  public RequestBody convert(T value) throws IOException {
    // 参数验证
    BeanValidator.getInstance().valid(value);
    Buffer buffer = new Buffer();
    OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
    JsonWriter jsonWriter = gson.newJsonWriter(writer);
    adapter.write(jsonWriter, value);
    // Closing the JSON writer flushes the OutputStreamWriter into the buffer; reading the byte
    // string before this could miss characters still held by the writer.
    jsonWriter.close();

    if (isOkHttpVersion3()) {
      try {
        java.lang.reflect.Method method = RequestBody.class.getMethod("create", MediaType.class, ByteString.class);
        return (RequestBody)method.invoke(RequestBody.class, MEDIA_TYPE, buffer.readByteString());
      } catch (Exception e) {
        // Any reflection failure is wrapped in an unchecked RuntimeException, so it reaches the
        // caller outside the declared IOException.
        throw new RuntimeException(e);
      }
    } else {
      return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
    }
  }

  private boolean isOkHttpVersion3() {
    // The flag is stored under the key "isOkHttpVersion3"; a missing entry comes back as null and
    // triggers the lookup below.
    Boolean value = (Boolean) CacheMemoryUtils.getInstance().get("isOkHttpVersion3");
    if (value != null) {
      return value;
    }

    try {
      Class versionClass = Class.forName("okhttp3.internal.Version");
      String userAgent = (String) versionClass.getMethod("userAgent").invoke(versionClass);
      // Only a user-agent starting with "okhttp/3." counts: "okhttp/3.14.9" gives true,
      // "okhttp/4.9.0" gives false.
      boolean finalValue = StringUtils.startsWith(userAgent, "okhttp/3.");
      CacheMemoryUtils.getInstance().put("isOkHttpVersion3", finalValue);
      return finalValue;
    } catch (Exception ex) {
      // If the Version class or its method cannot be found or invoked, the client is treated as
      // not version 3, and that false is cached too, so the failing lookup is not retried.
      boolean finalValue = false;
      CacheMemoryUtils.getInstance().put("isOkHttpVersion3", finalValue);
      return finalValue;
    }
  }
}
