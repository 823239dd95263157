// Stand-in for the Minecraft server and the NeoForge loader, which no registry serves: loads the mods on the class path,
// then takes console lines that stand for players and for the add-on mods.
package net.minecraft.server;

import com.google.gson.Gson;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.locale.Language;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

public class Main {
	private final Level level = new Level();
	private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

	/** The loader's part, for each class folder that holds a META-INF/neoforge.mods.toml. */
	public Main(ClassLoader classLoader) throws Exception {
		Set<String> modIds = new HashSet<>();
		List<Class<?>> classes = new ArrayList<>();
		for (URL modsToml : Collections.list(classLoader.getResources("META-INF/neoforge.mods.toml"))) {
			Path toml = Path.of(modsToml.toURI()), root = toml.getParent().getParent();
			Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(toml));
			while (modId.find()) {
				modIds.add(modId.group(1));
				Path lang = root.resolve("assets/" + modId.group(1) + "/lang/en_us.json");
				if (Files.exists(lang))
					Language.getInstance().putAll(new Gson().fromJson(Files.readString(lang), Map.class));
			}
			try (Stream<Path> files = Files.walk(root)) {
				for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator)
					classes.add(Class.forName(root.relativize(file).toString().replaceAll("\\.class$", "").replace(file.getFileSystem().getSeparator(), "."), false, classLoader));
			}
		}
		ModList.setLoadedMods(modIds);
		IEventBus modBus = BusBuilder.builder().build();
		for (Class<?> modClass : classes) {
			if (modClass.isAnnotationPresent(Mod.class))
				modClass.getConstructor(IEventBus.class).newInstance(modBus);
			if (modClass.isAnnotationPresent(EventBusSubscriber.class))
				NeoForge.EVENT_BUS.register(modClass);
		}
		NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
	}

	/**
	 * Minecraft's own server Main starts a dedicated server; this one loads the mods found on the
	 * class path and then hands each line read from standard input to run until input ends.
	 */
	public static void main(String[] args) throws Exception {
		Main server = new Main(Main.class.getClassLoader());
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;)
			server.run(line);
	}

	public void run(String line) {
		String[] words = line.trim().split("\\s+", 4);
		try {
			if (words.length > 1 && words[1].startsWith("/")) {
				try {
					dispatcher.execute(line.substring(line.indexOf('/') + 1).trim(), new CommandSourceStack(player(words[0]), level));
				} catch (CommandSyntaxException e) {
					player(words[0]).displayClientMessage(Component.literal(e.getMessage()), false);
				}
				return;
			}
			switch (words[0]) {
				case "join" -> {
					level.addFreshEntity(new Player(level, words[1]));
					NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player(words[1])));
				}
				case "data" -> {
					CompoundTag data = player(words[1]).getPersistentData();
					if (words[3].matches("true|false"))
						data.putBoolean(words[2], Boolean.parseBoolean(words[3]));
					else if (words[3].matches("-?\\d+(\\.\\d+)?"))
						data.putDouble(words[2], Double.parseDouble(words[3]));
					else
						data.putString(words[2], words[3]);
				}
				case "wear" -> player(words[1]).setItemSlot(EquipmentSlot.LEGS, new ItemStack(ItemTags.create(ResourceLocation.parse(words[2]))));
				case "sit" -> {
					EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.getValue(ResourceLocation.parse(words[2]));
					if (type == null)
						throw new IllegalArgumentException("no entity type " + words[2]);
					Entity seat = type.create(level);
					level.addFreshEntity(seat);
					player(words[1]).startRiding(seat);
				}
				case "stand" -> player(words[1]).stopRiding();
				case "tick" -> {
					level.tick();
					System.out.println("entities: " + level.getAllEntities().stream().filter(e -> !(e instanceof Player)).map(e -> BuiltInRegistries.ENTITY_TYPE.getKey(e.getType())).toList());
				}
				default -> throw new IllegalArgumentException("unknown line");
			}
		} catch (RuntimeException e) {
			System.out.println(e.getMessage() + "; lines: join NAME | NAME /COMMAND | data NAME KEY VALUE | wear NAME TAG | sit NAME ID | stand NAME | tick");
		}
	}

	public Player player(String name) {
		return level.players().stream().filter(player -> player.getDisplayName().getString().equals(name)).findFirst().orElseThrow(() -> new IllegalArgumentException(name + " has not joined"));
	}
}
