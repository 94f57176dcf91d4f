/*
 * Prepares the config folder and serves the word lists the filter loads. initialize must run
 * first: it fixes configDir, loads config.json and writes it straight back, and seeds missing word
 * files from bundled resources or short fallback text. loadProfanities and loadReplacements then
 * read the files named in that config through one shared reader that trims lines and drops blanks
 * and # comments.
 */
package ph.valbetix.profanityshield.config;

import com.mojang.logging.LogUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

public class ConfigManager {
    private static final Logger LOGGER = LogUtils.getLogger();
    /**
     * Both stay null until initialize runs, so the loaders and getters here depend on that call.
     */
    private static Path configDir;
    private static ModConfig config;

    public static void initialize(Path gameDir) {
        configDir = gameDir.resolve("config").resolve("profanityshield");
        
        try {
            // Failure is only logged and start-up continues.
            Files.createDirectories(configDir);
        } catch (IOException e) {
            LOGGER.error("Failed to create config directory", e);
        }

        Path configFile = configDir.resolve("config.json");
        config = ModConfig.load(configFile);
        // Saving right after loading creates config.json with defaults when it is absent and
        // writes out any keys the file lacked, with their default values.
        config.save(configFile);

        // Path.resolve keeps a relative name inside the config folder; an absolute one is used as
        // given.
        Path profanitiesPath = configDir.resolve(config.profanitiesFile);
        // Only missing files are seeded, so edited lists are not overwritten; Files.copy without
        // options would also throw if the target already existed.
        if (!Files.exists(profanitiesPath)) {
            copyDefaultProfanities(profanitiesPath);
        }

        Path replacementsPath = configDir.resolve(config.replacementsFile);
        if (!Files.exists(replacementsPath)) {
            copyDefaultReplacements(replacementsPath);
        }

        LOGGER.info("Config directory initialized at: {}", configDir);
    }

    private static void copyDefaultProfanities(Path destination) {
        try (InputStream inputStream = ConfigManager.class.getResourceAsStream("/data/profanityshield/profanities.txt")) {
            if (inputStream != null) {
                Files.copy(inputStream, destination);
                LOGGER.info("Created default profanities file at: {}", destination);
            } else {
                LOGGER.warn("Could not find default profanities.txt in resources");
                // Without the bundled resource the file gets only a comment line, which
                // loadWordList skips, so the profanity list loads empty.
                createEmptyFile(destination, "# Profanities list - one word per line");
            }
        } catch (IOException e) {
            LOGGER.error("Failed to copy default profanities file", e);
        }
    }

    private static void copyDefaultReplacements(Path destination) {
        try (InputStream inputStream = ConfigManager.class.getResourceAsStream("/data/profanityshield/replacements.txt")) {
            if (inputStream != null) {
                Files.copy(inputStream, destination);
                LOGGER.info("Created default replacements file at: {}", destination);
            } else {
                LOGGER.warn("Could not find default replacements.txt in resources");
                // This fallback holds three usable words beneath its comment line.
                createEmptyFile(destination, "# Replacement words - one word per line\nunicorn\nrainbow\nbutterfly");
            }
        } catch (IOException e) {
            LOGGER.error("Failed to copy default replacements file", e);
        }
    }

    private static void createEmptyFile(Path path, String content) {
        try {
            Files.writeString(path, content, StandardCharsets.UTF_8);
        } catch (IOException e) {
            LOGGER.error("Failed to create empty file at {}", path, e);
        }
    }

    public static List<String> loadProfanities() {
        Path profanitiesPath = configDir.resolve(config.profanitiesFile);
        return loadWordList(profanitiesPath);
    }

    public static List<String> loadReplacements() {
        Path replacementsPath = configDir.resolve(config.replacementsFile);
        return loadWordList(replacementsPath);
    }

    /**
     * Returns lowercased, trimmed lines in file order, skipping blank lines and lines starting
     * with #, and keeps duplicates; a missing file gives an empty list, and a read error keeps the
     * words read before it.
     */
    private static List<String> loadWordList(Path path) {
        List<String> words = new ArrayList<>();
        
        if (!Files.exists(path)) {
            LOGGER.warn("Word list file does not exist: {}", path);
            return words;
        }

        try (BufferedReader reader = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (!line.isEmpty() && !line.startsWith("#")) {
                    words.add(line.toLowerCase());
                }
            }
            LOGGER.info("Loaded {} words from {}", words.size(), path.getFileName());
        } catch (IOException e) {
            LOGGER.error("Failed to load word list from {}", path, e);
        }

        return words;
    }

    public static ModConfig getConfig() {
        return config;
    }

    public static Path getConfigDir() {
        return configDir;
    }
}
