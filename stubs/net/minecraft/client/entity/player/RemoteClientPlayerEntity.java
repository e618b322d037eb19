// Stand-in: Minecraft 1.14.4 is not served here.
package net.minecraft.client.entity.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.world.World;

/** A player on this client: another player. */
public class RemoteClientPlayerEntity extends AbstractClientPlayerEntity
{
    public RemoteClientPlayerEntity(World world, GameProfile profile)
    {
        super(world, profile);
    }
}
