/*
 * Static and null until some screen assigns them; every later reader sees the latest value.
 */
package com.ralvodex.production.util;

/**
 * Session values kept at hand while a screen builds its requests.
 */
public class Constants {
    public static Integer GETLOGINROLE;
    public static String GETSUBBROKERID;
}
