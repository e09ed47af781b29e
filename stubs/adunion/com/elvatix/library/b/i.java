// Stand-in for 4399's AdUnion SDK: its class-presence check (obfuscated name kept).
// Tells whether a class is missing from the class path; no network.
package com.elvatix.library.b;

public class i {

    public static boolean a(String className) {
        try {
            Class.forName(className);
            return false;
        } catch (ClassNotFoundException e) {
            return true;
        }
    }
}
