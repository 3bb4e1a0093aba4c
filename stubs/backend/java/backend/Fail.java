package backend;

/** Part of the backend stand-in: a business error, answered as HTTP 200 with {s:{i:false, m, s:code}}. */
public final class Fail extends Exception {

    public final String code;

    public Fail(String code, String message) {
        super(message);
        this.code = code;
    }
}
