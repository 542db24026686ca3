// Stand-in for the speech SDK's Error (the SDK is not served by any registry here).
package ru.yandex.speechkit;

public class Error {
    public static final int ERROR_OK = 0;

    private final int code;
    private final String string;

    public Error(int code, String string) {
        this.code = code;
        this.string = string;
    }

    public int getCode() {
        return code;
    }

    public String getString() {
        return string;
    }
}
