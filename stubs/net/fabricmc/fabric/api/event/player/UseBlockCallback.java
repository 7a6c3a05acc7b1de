// Stand-in for Fabric API's UseBlockCallback: the first answer other than PASS wins.
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.phys.BlockHitResult;

public interface UseBlockCallback {
    Event<UseBlockCallback> EVENT = new Event<>(listeners -> (player, world, hand, hitResult) -> listeners.stream()
            .map(l -> l.interact(player, world, hand, hitResult)).filter(r -> r != InteractionResult.PASS).findFirst().orElse(InteractionResult.PASS));

    /**
     * Fabric passes Player and Level, not the server subclasses.
     */
    InteractionResult interact(ServerPlayer player, ServerLevel world, InteractionHand hand, BlockHitResult hitResult);
}
