/*
 * Checks how the app's Retrofit response converter reads the server's reply envelope of reCode,
 * reMsg and data. The private read helper feeds a JSON envelope through the converter that
 * EncryptConverterFactory.createDefault builds for SystemConfigEntity. The success test builds the
 * data field with AesUtils and the KEY and IV constants, then reads it back as an entity. The
 * failure test sends a nonzero reCode with empty data and expects the entity's check to fail.
 */
package com.elneza.lovers.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elneza.lovers.network.converter.EncryptConverterFactory;
import com.elneza.lovers.network.entity.SystemConfigEntity;
import com.elneza.lovers.utils.security.AesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.annotation.Annotation;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Converter;

/** The reply envelope read through the converter the app registers with Retrofit. */
@RunWith(RobolectricTestRunner.class)
public class EncryptConverterTest {
    /**
     * AES key and IV passed to AesUtils.encrypt, so the data field is built the same way the
     * converter is expected to undo it.
     */
    private static final String KEY = "MjAxOW5qbGVtZW5nbG92ZQ==";
    private static final String IV = "bG92ZTIwMTluamxlbWVuZw==";

    @SuppressWarnings("unchecked")
    private SystemConfigEntity read(String envelope) throws Exception {
        // The Retrofit argument is null, so this converter must not need the Retrofit instance to
        // build or run.
        Converter<ResponseBody, ?> converter = EncryptConverterFactory.createDefault()
                .responseBodyConverter(SystemConfigEntity.class, new Annotation[0], null);
        return (SystemConfigEntity) converter.convert(
                ResponseBody.create(MediaType.parse("application/json"), envelope));
    }

    @Test
    public void successReplyIsDecrypted() throws Exception {
        String data = AesUtils.encrypt("{\"busCode\":\"0\",\"referer\":\"r1\",\"qRCodeUrl\":null}", KEY, IV);
        // reCode "0" marks success, so the converter decrypts the data string and reads its JSON
        // into the entity.
        SystemConfigEntity entity = read("{\"reCode\":\"0\",\"reMsg\":\"\",\"data\":\"" + data + "\"}");
        assertTrue(entity.check());
        assertEquals("r1", entity.getReferer());
        // GsonStringConverter's deserializer is not asked for a JSON null: the field stays null.
        assertEquals(null, entity.getqRCodeUrl());
    }

    @Test
    public void failureReplyIsNotDecryptedAndFailsTheCheck() throws Exception {
        // The data field is empty here, so this passes only if a nonzero reCode keeps the
        // converter from decrypting it.
        SystemConfigEntity entity = read("{\"reCode\":\"1001\",\"reMsg\":\"bad\",\"data\":\"\"}");
        assertFalse(entity.check());
    }
}
