// Stand-in for a Minecraft server with Fabric's loader, played from standard input.
package net.minecraft.server;

import static java.lang.Integer.parseInt;
import static java.nio.charset.StandardCharsets.UTF_8;
import static net.minecraft.world.InteractionHand.MAIN_HAND;

import java.io.*;
import java.util.*;

import com.google.gson.Gson;
import com.mojang.brigadier.CommandDispatcher;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.BlockHitResult;

public class ServerConsole {
    public final ServerLevel level = new ServerLevel(false);
    public final ServerPlayer player = new ServerPlayer(new BlockPos(0, 3, 0), new ItemStack[] {ItemStack.EMPTY, ItemStack.EMPTY}, this::print);
    private final CommandDispatcher<CommandSourceStack> dispatcher;
    private final StringBuilder output = new StringBuilder();

    /** Chunks -4..4: bedrock at y -64, stone to -1, dirt from 0 to 2. */
    public ServerConsole(CommandDispatcher<CommandSourceStack> dispatcher) {
        this.dispatcher = dispatcher;
        for (int x = -64; x < 80; x++) {
            for (int z = -64; z < 80; z++) {
                for (int y = -64; y <= 2; y++) {
                    Block block = y == -64 ? Blocks.BEDROCK : y < 0 ? Blocks.STONE : Blocks.DIRT;
                    level.setBlock(new BlockPos(x, y, z), block.defaultBlockState(), Block.UPDATE_CLIENTS);
                }
            }
        }
    }

    public static void main(String[] args) throws Exception {
        ServerConsole console = new ServerConsole(start());
        for (Scanner input = new Scanner(System.in, UTF_8); input.hasNextLine(); ) {
            System.out.print(console.run(input.nextLine()));
        }
    }

    @SuppressWarnings("unchecked")
    public static CommandDispatcher<CommandSourceStack> start() throws Exception {
        Map<String, Object> mod = new Gson().fromJson(resource("fabric.mod.json"), Map.class);
        Component.LANGUAGE.putAll(new Gson().fromJson(resource("assets/" + mod.get("id") + "/lang/en_us.json"), Map.class));
        // Runs only main entrypoints; Fabric Loader also runs server entrypoints on a dedicated
        // server.
        for (String entrypoint : ((Map<String, List<String>>) mod.get("entrypoints")).get("main")) {
            ((ModInitializer) Class.forName(entrypoint).getConstructor().newInstance()).onInitialize();
        }
        CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, null, null);
        return dispatcher;
    }

    public String run(String... lines) {
        output.setLength(0);
        for (String line : lines) {
            String[] words = line.trim().split("\\s+");
            try {
                switch (line.startsWith("/") ? "/" : words[0]) {
                    // Every slash line runs as an op, while a real server checks the sender's
                    // permission level.
                    case "/" -> dispatcher.execute(line.substring(1), new CommandSourceStack(true, this::print));
                    case "use" -> {
                        player.setItemInHand(MAIN_HAND, new ItemStack(item(words[1])));
                        BlockPos pos = new BlockPos(parseInt(words[2]), parseInt(words[3]), parseInt(words[4]));
                        print(UseBlockCallback.EVENT.invoker().interact(player, level, MAIN_HAND, new BlockHitResult(pos)));
                    }
                    case "tick" -> {
                        for (int i = words.length > 1 ? parseInt(words[1]) : 1; i > 0; i--) {
                            ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(null);
                        }
                    }
                    case "count" -> print(level.count(block(words[1])));
                }
            } catch (Exception e) {
                print(e.getMessage());
            }
        }
        return output.toString();
    }

    private void print(Object line) {
        output.append(line instanceof Component c ? (c.style() == null ? "" : "[" + c.style() + "] ") + c.getString() : line).append('\n');
    }

    private static Item item(String name) throws ReflectiveOperationException {
        try {
            return (Item) Items.class.getField(name.toUpperCase()).get(null);
        } catch (NoSuchFieldException e) {
            return new BlockItem(block(name));
        }
    }

    private static Block block(String name) throws ReflectiveOperationException {
        return (Block) Blocks.class.getField(name.toUpperCase()).get(null);
    }

    private static Reader resource(String name) {
        return new InputStreamReader(ServerConsole.class.getResourceAsStream("/" + name), UTF_8);
    }
}
