package com.fr.log;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The library's logger, writing through java.util.logging.
 */
public class FRLogger {
    private static final Logger LOGGER = Logger.getLogger("com.fr");

    public void error(String message, Throwable e) {
        LOGGER.log(Level.SEVERE, message, e);
    }

    /**
     * An error that the server's own log must show too.
     */
    public void errorWithServerLevel(String message, Throwable e) {
        error(message, e);
    }
}
