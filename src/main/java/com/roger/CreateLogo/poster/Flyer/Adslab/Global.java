/*
 * Exposes one public, non-final static string any class can read or reassign.
 */
package com.roger.CreateLogo.poster.Flyer.Adslab;

public class Global {
    public static String ADMOB_ID ="ca-app-pub-0000000000000000/0000000000";
}
