package com.quavinia.idpass;

/**
 * Build information shown on the admin screen.
 */
public final class AppInfo {

    // How this app is built: Maven, with the generated code checked in and no annotation processing.
    public static final String BUILD_INFO = "Maven build";

    private AppInfo() {
    }
}
