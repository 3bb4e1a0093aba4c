package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

/** Part of the backend stand-in: one opened request, its rb body, the calling device and its session. */
public final class Call {

    public final Bank bank;
    public final String endpoint;
    public final JsonObject body;
    public final String deviceId;
    public final String appVersion;
    public final String authorization;

    Call(Bank bank, String endpoint, JsonObject body, String deviceId, String appVersion, String authorization) {
        this.bank = bank;
        this.endpoint = endpoint;
        this.body = body;
        this.deviceId = deviceId;
        this.appVersion = appVersion;
        this.authorization = authorization;
    }

    // The session that the Authorization header names; SESEXP when there is none or it has idled out
    public Bank.Session session() throws Fail {
        Bank.Session session = authorization == null ? null : bank.sessions.get(authorization);
        if (session == null || !session.deviceId.equals(deviceId)) {
            throw new Fail("SESEXP", "Your session has expired. Please log in again.");
        }
        long now = System.currentTimeMillis();
        if (now - session.lastSeen > bank.sessionTimeoutSeconds() * 1000L) {
            bank.sessions.remove(session.token);
            throw new Fail("SESEXP", "Your session has expired. Please log in again.");
        }
        session.lastSeen = now;
        return session;
    }

    // The logged-in customer of the session; ACCERR for a session that has not logged in
    public Bank.Customer customer() throws Fail {
        Bank.Session session = session();
        if (!session.loggedIn) {
            throw new Fail("ACCERR", "Please log in to continue.");
        }
        return session.customer;
    }

    public boolean has(String name) {
        return body.has(name) && !body.get(name).isJsonNull() && !(body.get(name).isJsonPrimitive() && body.get(name).getAsString().isEmpty());
    }

    public String str(String name) {
        return has(name) ? body.get(name).getAsString() : null;
    }

    // A required text field: REQFLD when it is missing or empty
    public String need(String name) throws Fail {
        if (!has(name)) {
            throw new Fail("REQFLD", "Please fill in " + name + ".");
        }
        return str(name);
    }

    public long num(String name) throws Fail {
        try {
            return Long.parseLong(need(name).trim());
        } catch (NumberFormatException e) {
            throw new Fail("REQFLD", "Please enter a valid " + name + ".");
        }
    }

    public BigDecimal amount(String name) throws Fail {
        try {
            return new BigDecimal(need(name).trim());
        } catch (NumberFormatException e) {
            throw new Fail("REQFLD", "Please enter a valid " + name + ".");
        }
    }

    public boolean flag(String name) {
        return has(name) && body.get(name).getAsBoolean();
    }

    public JsonObject obj(String name) {
        JsonElement value = body.get(name);
        return value != null && value.isJsonObject() ? value.getAsJsonObject() : new JsonObject();
    }

    // The same reader over a nested object
    public Call sub(String name) {
        return new Call(bank, endpoint, obj(name), deviceId, appVersion, authorization);
    }
}
