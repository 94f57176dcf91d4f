// Stand-in for the game and the Fabric loader: loads the mod as they do and shows chat lines.
// Usage: ExampleGame <game folder> <chat line>...
package net.fabricmc.loader;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_338;

import org.spongepowered.asm.mixin.injection.ModifyVariable;

public class ExampleGame {
    public static void main(String[] args) throws Exception {
        new class_310(new File(args[0]));

        JsonObject mod = read("fabric.mod.json");
        // Runs only the "main" entrypoints, whereas Fabric on a client also runs the "client"
        // entrypoints after them.
        for (var entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
            ((ModInitializer) create(entrypoint.getAsString())).onInitialize();
        }

        // As Mixin does at the head of the chat HUD's addMessage: each line passes through the
        // @ModifyVariable handler of each client mixin.
        List<Object> mixins = new ArrayList<>();
        for (var config : mod.getAsJsonArray("mixins")) {
            JsonObject mixinConfig = read(config.getAsString());
            for (var name : mixinConfig.getAsJsonArray("client")) {
                mixins.add(create(mixinConfig.get("package").getAsString() + "." + name.getAsString()));
            }
        }
        class_338 chat = new class_338();
        for (String line : Arrays.copyOfRange(args, 1, args.length)) {
            class_2561 message = class_2561.method_43470(line);
            for (Object mixin : mixins) {
                // Calls each @ModifyVariable handler directly with the message and ignores the
                // annotation's target. Mixin instead injects the handler into the method that the
                // annotation names.
                for (Method handler : mixin.getClass().getDeclaredMethods()) {
                    if (handler.isAnnotationPresent(ModifyVariable.class)) {
                        handler.setAccessible(true);
                        message = (class_2561) handler.invoke(mixin, message);
                    }
                }
            }
            chat.method_44811(message, null, null);
        }
    }

    private static JsonObject read(String resource) throws Exception {
        try (var reader = new InputStreamReader(ExampleGame.class.getResourceAsStream("/" + resource), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private static Object create(String className) throws Exception {
        return Class.forName(className).getDeclaredConstructor().newInstance();
    }
}
