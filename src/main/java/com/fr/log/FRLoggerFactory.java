/*
 * Every caller of getLogger gets the one FRLogger created when the class loads.
 */
package com.fr.log;

public class FRLoggerFactory {
    private static final FRLogger LOGGER = new FRLogger();

    public static FRLogger getLogger() {
        return LOGGER;
    }
}
