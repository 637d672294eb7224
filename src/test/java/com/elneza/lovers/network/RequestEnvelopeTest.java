/*
 * Checks what RetrofitHelper puts on the wire for one request. The test runs a one-connection HTTP
 * server on a loopback socket, on its own thread, and points the app at it through the
 * lovers.server property. That thread records the request headers and the chunked body, then
 * answers 500 so the call fails fast. Once the thread has been joined, the body's data field is
 * decrypted with the converter's key and IV, and the sign, timestamp, nonce and uid headers are
 * checked against it.
 */
package com.elneza.lovers.network;

import static org.junit.Assert.assertEquals;

import com.elneza.lovers.utils.JSONUtils;
import com.elneza.lovers.utils.SPUtils;
import com.elneza.lovers.utils.security.AesUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** A request as RetrofitHelper sends it: the AES envelope of its parameters, signed and named. */
@RunWith(RobolectricTestRunner.class)
public class RequestEnvelopeTest {

    @Test
    public void bodyCarriesTheEncryptedParametersAndTheSignOfThem() throws Exception {
        // Filled by the reader thread and read only after join, which makes its writes visible
        // here.
        Map<String, String> headers = new HashMap<>();
        StringBuilder body = new StringBuilder();
        // Port 0 takes any free port, and the backlog of 1 is enough for the single request this
        // test makes.
        ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        Thread reader = new Thread(() -> {
            try (Socket socket = server.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
                // Header lines run up to the first empty line. Each "Name: value" line is split at
                // the first colon and the value is trimmed.
                for (String line = in.readLine(); !line.isEmpty(); line = in.readLine()) {
                    int colon = line.indexOf(':');
                    if (colon > 0) headers.put(line.substring(0, colon), line.substring(colon + 1).trim());
                }
                // chunked: a size line, then its text, until the size 0
                for (int size = Integer.parseInt(in.readLine(), 16); size > 0; size = Integer.parseInt(in.readLine(), 16)) {
                    char[] chunk = new char[size];
                    // read can return fewer characters than asked for, so the loop goes on until
                    // the whole chunk has been read.
                    for (int n = 0; n < size; ) n += in.read(chunk, n, size - n);
                    body.append(chunk);
                    // Consumes the line break that ends each chunk's data, so the next readLine
                    // gets the next size line.
                    in.readLine();
                }
                // An error status with an empty body ends the call at once. Only the request
                // matters to this test.
                socket.getOutputStream().write("HTTP/1.1 500 No\r\nContent-Length: 0\r\nConnection: close\r\n\r\n"
                        .getBytes(StandardCharsets.ISO_8859_1));
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        });
        reader.start();
        // Points the app's base URL at the local socket, with the /lovers/ path the service is
        // expected to use.
        System.setProperty("lovers.server", "http://127.0.0.1:" + server.getLocalPort() + "/lovers/");
        // Stored user id that the request is expected to send in the uid header.
        SPUtils.putPreferenceValue("userId", "U7");
        Map<String, Object> params = new HashMap<>();
        params.put("title", "纪念日");
        try {
            RetrofitHelper.createSystemService().getSystemConfiguration(JSONUtils.createRequestBody(params))
                    .blockingFirst();
        } catch (RuntimeException expected) {
            // the reply is an HTTP error: only the request is looked at
        } finally {
            // Waits until the whole request has been read before the socket is closed and the
            // captured data is used.
            reader.join();
            server.close();
        }
        String data = new JsonParser().parse(body.toString()).getAsJsonObject().get("data").getAsString();
        // Decrypting with the same key and IV as the converter test shows the request and reply
        // envelopes share one cipher setup.
        JsonObject sent = new JsonParser().parse(new String(AesUtils.decrypt(data,
                "MjAxOW5qbGVtZW5nbG92ZQ==", "bG92ZTIwMTluamxlbWVuZw=="), StandardCharsets.UTF_8)).getAsJsonObject();
        assertEquals("纪念日", sent.get("title").getAsString());
        // The sign covers the timestamp and nonce headers and the encrypted data string, not the
        // plain parameters.
        assertEquals(JSONUtils.generateSign(headers.get("timestamp"), headers.get("nonce"), data), headers.get("sign"));
        assertEquals("U7", headers.get("uid"));
    }
}
