/*
 * Fabric calls onInitialize when the mod loads; it logs a greeting and passes straight to
 * ProfanityShield.initialize, which does all set-up.
 */
package ph.valbetix.profanityshield.loaders.fabric;

import com.mojang.logging.LogUtils;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;

import ph.valbetix.profanityshield.ProfanityShield;

public class FabricEntrypoint implements ModInitializer {
	private static final Logger LOGGER = LogUtils.getLogger();
	
    @Override
    public void onInitialize() {
    	LOGGER.info("Hello from FabricEntrypoint!");
    	ProfanityShield.initialize();
    }
}
