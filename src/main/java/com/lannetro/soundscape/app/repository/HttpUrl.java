/*
 * Holds three alternative API host addresses as public, reassignable static strings.
 */
package com.lannetro.soundscape.app.repository;

public class HttpUrl {
    public static String BASE_URL = "https://api.service-one.example";
    public static String BASE_URL1 = "https://api-b.service-one.example";
    public static String BASE_URL2 = "https://api.service-two.example";
}
