/*
 * Encrypts and decrypts text with AES in CBC mode with PKCS7 padding through the Bouncy Castle
 * provider. Key, IV and ciphertext are exchanged as Base64 strings. Both public methods decode the
 * key and IV, build a cipher with createCipher, then stream the bytes through runCipher. The
 * static block registers the provider before any cipher is requested by the "BC" name.
 */
package com.elneza.lovers.utils.security;

import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.Security;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class AesUtils {
    /**
     * 添加bc库 静态
     */
    static {
        // Runs once when the class loads; addProvider leaves the provider list unchanged if one
        // named "BC" is already installed.
        Security.addProvider(new BouncyCastleProvider());
    }

    /**
     * 解密Aes密文
     *
     * @param cipherText aes密文
     * @param key        密钥
     * @param iv         加密向量
     * @return 明文
     */

    public static byte[] decrypt(String cipherText, String key, String iv) throws Exception {
        // A null or empty argument returns null instead of throwing, so callers must check the
        // result.
        if (TextUtils.isEmpty(cipherText) || TextUtils.isEmpty(key) || TextUtils.isEmpty(iv)) {
            return null;
        }
        // The ciphertext comes in as Base64; malformed input makes Base64.decode throw
        // IllegalArgumentException.
        final byte[] decodeCipherText = Base64.decode(cipherText, Base64.DEFAULT);
        // The decoded key length picks the AES variant (16, 24 or 32 bytes give AES-128/192/256).
        // The IV must decode to 16 bytes, or cipher init throws.
        final Cipher cipher = createCipher(Cipher.DECRYPT_MODE, Base64.decode(key, Base64.DEFAULT),
                Base64.decode(iv, Base64.DEFAULT));
        return runCipher(decodeCipherText, cipher);
    }



    /**
     * AES加密
     *
     * @param content 内容
     * @param key     密钥
     * @param iv      加密向量
     * @return Base64编码的密文
     */

    public static String encrypt(String content, String key, String iv) throws Exception {
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(key) || TextUtils.isEmpty(iv)) {
            return null;
        }
        final Cipher cipher = createCipher(Cipher.ENCRYPT_MODE,
                Base64.decode(key, Base64.DEFAULT), Base64.decode(iv, Base64.DEFAULT));
        // getBytes() uses the platform default charset, which is UTF-8 on Android.
        final byte[] plainText = content.getBytes();
        // PKCS7 pads up to the next multiple of 16: a 5-byte input gives 16 bytes, and a 16-byte
        // input gives 32.
        byte[] cipherText = runCipher(plainText, cipher);
        // Base64.DEFAULT wraps lines at 76 characters and adds a trailing newline; the DEFAULT
        // decoding in decrypt accepts them.
        return Base64.encodeToString(cipherText, Base64.DEFAULT);
    }



    /**
     * 进行aes 加/解 密
     *
     * @param input
     * @param cipher
     * @return 密文 | 明文
     * @throws IOException
     */
    private static byte[] runCipher(byte[] input, Cipher cipher) throws IOException {
        final ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        final CipherOutputStream cipherOutputStream = new CipherOutputStream(outputStream, cipher);

        // close() triggers the cipher's final step, which writes the last padded block. That is
        // why the buffer is read only after close.
        cipherOutputStream.write(input);
        cipherOutputStream.flush();
        cipherOutputStream.close();

        return outputStream.toByteArray();
    }


    /**
     * 创建aes 加密/解密器
     *
     * @param mode 加密/解密模式
     * @param key
     * @param iv
     * @return cipher
     */
    private static Cipher createCipher(int mode, byte[] key, byte[] iv) throws Exception {
        final SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
        final IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
        // The transformation is fetched from the "BC" provider by name, so it depends on the
        // registration in the static block.
        final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding", "BC");
        cipher.init(mode, skeySpec, ivParameterSpec);

        return cipher;
    }
}
