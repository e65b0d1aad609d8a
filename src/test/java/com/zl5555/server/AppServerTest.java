/*
 * Starts a new AppServer for each test and talks to it over HTTP with JSON POST bodies. One test
 * checks that user paths answer with an error code when the token is missing or unknown. The other
 * reads the SMS code that the server prints to standard output. It then shows that a wrong code is
 * refused with a message, that the right code logs in and yields a token that reaches the same
 * user's record, and that the code cannot be used again.
 */
package com.zl5555.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The server stand-in's own rules: a token is required, a log-in code must match. */
public class AppServerTest {
    private AppServer server;

    @Before
    public void start() throws IOException {
        // Port 0 lets the system pick a free port, and baseUrl then gives the address to call.
        server = AppServer.start(0, null);
    }

    @After
    public void stop() {
        // Stopped after each test, so every test has its own server.
        server.stop();
    }

    private JsonObject post(String path, String json) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws IOException on an HTTP error status. These tests therefore expect
        // every reply, error replies included, to come back as a JSON body.
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(AppServer.readAll(in), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    @Test
    public void pathsWithoutAValidTokenAnswerErrorCode6() throws IOException {
        assertEquals("6", post("api/users/my", "{}").get("errorCode").getAsString());
        assertEquals("6", post("api/users/my", "{\"token\":\"unknown\"}").get("errorCode").getAsString());
        // On changeUser, a body with no token field at all answers 401, not 6.
        assertEquals("401", post("api/users/changeUser", "{\"nickName\":\"x\"}").get("errorCode").getAsString());
    }

    @Test
    public void logInTakesOnlyTheCodeThatWasSent() throws IOException {
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        PrintStream console = System.out;
        // The code is read from the console, so standard output goes to a buffer during the
        // request. The finally block restores it even if the assertion fails.
        System.setOut(new PrintStream(log, true, "UTF-8"));
        try {
            assertEquals("0", post("api/user/getVerificationCode", "{\"phone\":\"13800000000\",\"type\":\"1\"}").get("errorCode").getAsString());
        } finally {
            System.setOut(console);
        }
        Matcher m = Pattern.compile("SMS code for 13800000000: (\\d{6})").matcher(log.toString("UTF-8"));
        assertTrue(m.find());
        // The wrong code is 000000, or 111111 when the real code happens to be 000000.
        String code = m.group(1), wrong = code.equals("000000") ? "111111" : "000000";

        JsonObject refused = post("api/user/login", "{\"cellPhone\":\"13800000000\",\"code\":\"" + wrong + "\"}");
        assertNotEquals("0", refused.get("errorCode").getAsString());
        assertFalse(refused.get("msg").getAsString().isEmpty());

        JsonObject body = post("api/user/login", "{\"cellPhone\":\"13800000000\",\"code\":\"" + code + "\"}").getAsJsonObject("body");
        assertEquals("", body.getAsJsonObject("user").get("nickName").getAsString());
        JsonObject mine = post("api/users/my", "{\"token\":\"" + body.get("token").getAsString() + "\"}");
        assertEquals(body.getAsJsonObject("user").get("uid"), mine.getAsJsonObject("body").getAsJsonObject("user").get("uid"));
        // A second login with the same code is refused, so each code logs in once.
        assertNotEquals("0", post("api/user/login", "{\"cellPhone\":\"13800000000\",\"code\":\"" + code + "\"}").get("errorCode").getAsString());
    }
}
