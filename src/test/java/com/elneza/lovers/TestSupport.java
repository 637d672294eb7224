package com.elneza.lovers;

import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import stubserver.LoversStubServer;

/**
 * Starts the stand-in server and points the app's settings at it; runs the main looper until what
 * the app does on its io threads has come back.
 */
public final class TestSupport {
    private TestSupport() {
    }

    public static LoversStubServer startServer() {
        LoversStubServer server = LoversStubServer.start(0);
        System.setProperty("lovers.server", server.apiUrl());
        System.setProperty("lovers.upload", server.uploadUrl());
        return server;
    }

    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
