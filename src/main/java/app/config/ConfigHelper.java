/*
 * Holds one static ConfigHelper instance and declares nothing else.
 */
package app.config;

/**
 * Process-wide holder that SplashActivity creates once while it sets up the remote config.
 */
public class ConfigHelper {
    public static ConfigHelper instance;
}
