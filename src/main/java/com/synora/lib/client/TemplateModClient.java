/*
 * Fabric client entry point that only prints a startup message.
 */
package com.synora.lib.client;

import net.fabricmc.api.ClientModInitializer;

public class TemplateModClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {

        // Written to standard output rather than a logger.
        System.out.println("CooldownLib are startet");

        }

}
