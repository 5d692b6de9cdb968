/*
 * A JUnit rule. Before each test it launches node server.js from stubs/backend with PORT set,
 * sends its output to driver-backend.log in the temp folder, and waits until the port accepts
 * connections. After the test it stops the process. call sends plain HTTP requests to the same
 * port.
 */
package com.elnetix.driver;

import org.junit.rules.ExternalResource;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Runs the backend stand-in (stubs/backend) on the port of the app's api_base_url setting, fresh for each test,
 * and calls its test hooks.
 */
public class Backend extends ExternalResource {

    public static final int PORT = 8089;
    private Process process;

    @Override
    protected void before() throws Throwable {
        ProcessBuilder builder = new ProcessBuilder("node", "server.js").directory(new File("stubs/backend"))
                .redirectErrorStream(true).redirectOutput(new File(System.getProperty("java.io.tmpdir"), "driver-backend.log"));
        builder.environment().put("PORT", String.valueOf(PORT));
        process = builder.start();
        // Polls up to 100 times, 100 ms apart, so about 10 seconds; the first connection that
        // opens ends the wait.
        for (int i = 0; i < 100; i++) {
            try (Socket ignored = new Socket("127.0.0.1", PORT)) {
                return;
            } catch (Exception notYet) {
                Thread.sleep(100);
            }
        }
        throw new IllegalStateException("backend stand-in did not start; see driver-backend.log in the temp folder");
    }

    @Override
    protected void after() {
        process.destroy();
        try {
            // Waits for the process to end so the port is free before the next test starts another
            // one.
            process.waitFor();
        } catch (InterruptedException ignored) {
        }
    }

    /** Sends a request to the stand-in and returns its body. */
    public String call(String method, String path, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + PORT + "/" + path).openConnection();
        connection.setRequestMethod(method);
        if (json != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        // A status of 400 or above reads the error stream, so error bodies come back as text
        // instead of getInputStream throwing.
        try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
