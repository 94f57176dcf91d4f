/*
 * Sets up configuration at mod start and only then loads the filter's word lists, which are read
 * through that configuration.
 */
package ph.valbetix.profanityshield;

import com.mojang.logging.LogUtils;

import java.nio.file.Path;

import net.minecraft.class_310;

import org.slf4j.Logger;

import ph.valbetix.profanityshield.config.ConfigManager;

public class ProfanityShield  {
	public static final Logger LOGGER = LogUtils.getLogger();
    public static void initialize() {
        LOGGER.info("Initializing Profanity Shield...");
        
        // A File taken from class_310.method_1551() becomes the base folder under which
        // config/profanityshield is made.
        Path gameDir = class_310.method_1551().field_1697.toPath();
        ConfigManager.initialize(gameDir);
        
        ProfanityFilter.initialize();
        
        LOGGER.info("Profanity Shield initialized successfully!");
    }
}
