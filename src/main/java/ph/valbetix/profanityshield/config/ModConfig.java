/*
 * Holds the settings kept in config.json and moves them to and from disk with Gson as
 * pretty-printed JSON.
 */
package ph.valbetix.profanityshield.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mojang.logging.LogUtils;

import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.slf4j.Logger;

public class ModConfig {
    private static final Logger LOGGER = LogUtils.getLogger();
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    
    /**
     * Field initializers are the defaults; Gson builds the object through the no-argument
     * constructor, so keys absent from the file keep these values.
     */
    public boolean enabled = true;
    public boolean showTooltip = true;
    public String profanitiesFile = "profanities.txt";
    public String replacementsFile = "replacements.txt";
    
    public static ModConfig load(Path configFile) {
        // A missing file, unreadable or malformed JSON, or an empty file that parses to null all
        // yield a fresh default config instead of an exception.
        if (Files.exists(configFile)) {
            try (Reader reader = Files.newBufferedReader(configFile, StandardCharsets.UTF_8)) {
                ModConfig config = GSON.fromJson(reader, ModConfig.class);
                LOGGER.info("Loaded config from {}", configFile);
                return config != null ? config : new ModConfig();
            } catch (Exception e) {
                LOGGER.error("Failed to load config from {}", configFile, e);
            }
        }
        return new ModConfig();
    }
    
    /**
     * Creates parent folders first; any failure is only logged and the in-memory values stay in
     * use.
     */
    public void save(Path configFile) {
        try {
            Files.createDirectories(configFile.getParent());
            try (Writer writer = Files.newBufferedWriter(configFile, StandardCharsets.UTF_8)) {
                GSON.toJson(this, writer);
                LOGGER.info("Saved config to {}", configFile);
            }
        } catch (Exception e) {
            LOGGER.error("Failed to save config to {}", configFile, e);
        }
    }
}
