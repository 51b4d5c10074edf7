/*
 * Shared integer status codes, negative for unknown or failure and positive for success or
 * pending, plus two string constants.
 */
package com.elrinex.bestmovies.constants;

public class StatusCodes {
    public static int CODE_UNKNOWN = -1;
    public static int CODE_FAILURE = -2;
    public static int CODE_NONE = 0;
    public static int CODE_SUCCESS = 1;
    public static int CODE_PENDING = 2;

    public static String TOKEN_A = "Qx";
    public static String TOKEN_B = "Qy";
}
