/*
 * Holds two shared constants: primitive int zero and boxed Integer one.
 */
package com.prilaren.camcorder;

public abstract class CommonConstants {

    public static final int ZERO = 0;
    public static final Integer ONE = 1;
}
