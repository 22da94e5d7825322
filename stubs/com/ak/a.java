// Stand-in for the vendor guard com.ak.a: b() tells whether the process is flagged; nothing is flagged here.
package com.ak;

public class a {
    public static boolean b() { return false; }
}
