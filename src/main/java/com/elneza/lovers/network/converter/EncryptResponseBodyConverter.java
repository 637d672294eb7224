/*
 * Unwraps the server's JSON envelope of reCode, reMsg and data before giving the payload to a Gson
 * TypeAdapter. When reCode is "0" and data is non-empty, data is decrypted with AesUtils and
 * parsed. Otherwise reMsg is shown as a toast, and data, or "{}" if empty, is parsed. Any
 * exception while parsing, decrypting or adapting falls back to parsing the whole body.
 */
package com.elneza.lovers.network.converter;

import android.text.TextUtils;

import com.google.gson.TypeAdapter;
import com.elneza.lovers.utils.JSONUtils;
import com.elneza.lovers.utils.StringUtils;
import com.elneza.lovers.utils.ToastUtil;
import com.elneza.lovers.utils.security.AesUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

final class EncryptResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final TypeAdapter<T> adapter;

    EncryptResponseBodyConverter(TypeAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override public T convert(ResponseBody value) throws IOException {
        try {
            String json = readToString(value.charStream());
            try {
                JSONObject jsonObject = new JSONObject(json);
                JSONUtils.optString(jsonObject, "encode", "");
                String data = JSONUtils.optString(jsonObject, "data", "");
                String reCodeValue = JSONUtils.optString(jsonObject, "reCode", "");
                String reMsg = JSONUtils.optString(jsonObject, "reMsg", "");
                boolean reCode = TextUtils.equals("0", reCodeValue);
                // Example: {"reCode":"1","reMsg":"x","data":""} skips decryption, toasts x and
                // parses "{}". The toast also fires when reCode is "0" but data is empty.
                if (reCode && !TextUtils.isEmpty(data)) {
                    // the "data" field is AES-encrypted on success
                    if(StringUtils.isAllNotEmpty(data,"MjAxOW5qbGVtZW5nbG92ZQ==","bG92ZTIwMTluamxlbWVuZw==")){
                        data = new String(AesUtils.decrypt(data,"MjAxOW5qbGVtZW5nbG92ZQ==","bG92ZTIwMTluamxlbWVuZw=="));
                    }else {
                        data = json;
                    }
                } else {
                    ToastUtil.showToastOnMainThread(reMsg);
                }
                String result = TextUtils.isEmpty(data) ? "{}" : data;
                return adapter.fromJson(result);
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached only after a caught exception, so the raw envelope goes to the adapter. An
            // error thrown here propagates to the caller.
            return adapter.fromJson(json);
        } finally {
            // Closes the body on every path, including when the fallback parse throws.
            value.close();
        }
    }

    /**
     * Joins lines without their line breaks. JSON stays valid because raw line breaks can only sit
     * between tokens, never inside string values.
     */
    private String readToString(Reader reader) throws IOException {
        BufferedReader bufferedReader = new BufferedReader(reader);
        StringBuffer sb = new StringBuffer();
        String line;
        try {
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A body cut off partway is a failed request, not a shorter reply.
            throw e;
        }
        return sb.toString();
    }
}
