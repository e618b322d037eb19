// Stand-in: Minecraft 1.14.4 is not served here.
package net.minecraft.client.entity.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.world.World;

/** A player on this client: you. */
public class ClientPlayerEntity extends AbstractClientPlayerEntity
{
    public ClientPlayerEntity(World world, GameProfile profile)
    {
        super(world, profile);
    }
}
