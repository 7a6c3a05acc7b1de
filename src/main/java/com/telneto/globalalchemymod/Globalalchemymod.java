/*
 * Fabric entry point that logs a start message and registers the right-click handler, the per-tick
 * queue processor and the /alchemy command.
 */
package com.telneto.globalalchemymod;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Globalalchemymod implements ModInitializer {

    public static final String MOD_ID = "globalalchemymod";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Global Alchemy Mod Initialized!");
        
        GlobalAlchemyHandler.register();
        AlchemyQueue.register();
        AlchemyCommand.register();
    }
}
