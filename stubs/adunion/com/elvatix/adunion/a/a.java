// Stand-in for 4399's AdUnion SDK: its error-text helper (obfuscated name kept).
// Builds plain error texts; no network.
package com.elvatix.adunion.a;

public class a {

    public static String a(String tag, String msg) {
        return tag + ": " + msg;
    }

    public static String a(String tag, int code, String msg) {
        return tag + ": [" + code + "] " + msg;
    }

    public static String a(String className) {
        return "missing class " + className;
    }
}
