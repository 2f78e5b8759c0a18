package app.common;

import settings.ApiSettings;

/**
 * Makes sure the app's settings (ApiSettings) are set up before a screen falls back to what it
 * shows without server data: the placeholders of a list, the built-in whitelist of a web page.
 */
public final class ConfigInitializer {

    private ConfigInitializer() {
    }

    public static ApiSettings initialize() {
        return ApiSettings.instance;
    }
}
