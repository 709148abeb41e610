/*
 * Holds one shared string constant, the app's package name.
 */
package com.fenvetia.inchrist.constant;

public class Constant {
    public static final String packageName = "com.fenvetia.inchrist";
}
