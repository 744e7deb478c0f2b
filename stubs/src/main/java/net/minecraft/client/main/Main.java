// Stand-in for the game and the loader: loads each mod as NeoForge does, then plays the actions read from standard input.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlFormat;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

public class Main {
    private static final IEventBus BUS = BusBuilder.builder().build();
    private static final IEventBus MOD_BUS = BusBuilder.builder().build();
    private static final List<ModContainer> MODS = new ArrayList<>();

    /** args: the game's folder, run/ if none is given. */
    public static void main(String[] args) throws Exception {
        Path configDir = Path.of(args.length > 0 ? args[0] : "run", "config");
        ClassLoader loader = Main.class.getClassLoader();
        for (URL url : Collections.list(loader.getResources("META-INF/neoforge.mods.toml"))) {
            URI uri = url.toURI();
            if (uri.getScheme().equals("jar")) {
                FileSystems.newFileSystem(uri, Map.of());
            }
            Path root = Path.of(uri).getParent().getParent();
            List<Class<?>> classes = new ArrayList<>();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                    String name = root.relativize(file).toString().replace('/', '.');
                    classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
                }
            }
            for (Config mod : TomlFormat.instance().createParser().parse(url).<List<Config>>get("mods")) {
                String modId = mod.get("modId");
                ModContainer container = new ModContainer();
                for (Class<?> type : classes) {
                    EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
                    // Requires CLIENT in value; NeoForge's annotation defaults to both sides.
                    if (subscriber != null && subscriber.modid().equals(modId) && List.of(subscriber.value()).contains(Dist.CLIENT)) {
                        (subscriber.bus() == EventBusSubscriber.Bus.MOD ? MOD_BUS : BUS).register(type);
                    }
                    Mod annotation = type.getAnnotation(Mod.class);
                    if (annotation != null && annotation.value().equals(modId)) {
                        // The constructor must take exactly one ModContainer; NeoForge can also
                        // pass the mod bus and the Dist.
                        type.getConstructor(ModContainer.class).newInstance(container);
                    }
                }
                MODS.add(container);
            }
        }
        Files.createDirectories(configDir);
        loadConfigs(configDir, ModConfigEvent.Loading::new);

        Minecraft minecraft = new Minecraft();
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = input.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+");
            switch (words[0]) {
                case "hurt" -> minecraft.player.hurtTime = 10;
                case "tick" -> {
                    // A tick only posts Pre and lowers hurtTime; the game also ticks the world and
                    // posts Post.
                    for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) {
                        BUS.post(new ClientTickEvent.Pre());
                        if (minecraft.player.hurtTime > 0) {
                            minecraft.player.hurtTime--;
                        }
                        Thread.sleep(50);
                    }
                }
                case "frame" -> {
                    GuiGraphics graphics = new GuiGraphics();
                    // Only Post is posted, and no world or HUD is drawn; the game posts Pre and
                    // draws its layers first.
                    BUS.post(new RenderGuiEvent.Post(graphics));
                    if (minecraft.screen != null) {
                        minecraft.screen.render(graphics, 0, 0, 0);
                    }
                }
                case "resize" -> {
                    int width = minecraft.getWindow().guiScaledWidth = Integer.parseInt(words[1]);
                    int height = minecraft.getWindow().guiScaledHeight = Integer.parseInt(words[2]);
                    if (minecraft.screen != null) {
                        minecraft.screen.init(minecraft, width, height);
                    }
                }
                case "reload" -> loadConfigs(configDir, ModConfigEvent.Reloading::new);
                case "mods" -> {
                    Screen modList = new Screen(Component.literal("Mods")) {
                    };
                    minecraft.setScreen(modList);
                    // Goes straight to the first mod's config screen; the game's list lets the
                    // user pick a mod.
                    IConfigScreenFactory factory = MODS.get(0).getCustomExtension(IConfigScreenFactory.class);
                    minecraft.setScreen(factory.createScreen(minecraft, modList));
                }
                case "click" -> {
                    if (minecraft.screen != null) {
                        minecraft.screen.mouseClicked(Double.parseDouble(words[1]), Double.parseDouble(words[2]), 0);
                    }
                }
                case "esc" -> {
                    if (minecraft.screen != null) {
                        minecraft.screen.onClose();
                    }
                }
                default -> System.out.println("unknown action: " + line);
            }
        }
    }

    private static void loadConfigs(Path configDir, Function<ModConfig, Event> event) {
        for (ModContainer mod : MODS) {
            for (ModConfig config : mod.configs) {
                // Configs are read only at start and on reload; NeoForge also reloads a file
                // changed on disk.
                config.getSpec().load(configDir.resolve(config.getFileName()));
                MOD_BUS.post(event.apply(config));
            }
        }
    }
}
