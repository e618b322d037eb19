// Stand-in: Minecraft 1.14.4 is not served here.
package net.minecraft.client.entity.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.World;

public abstract class AbstractClientPlayerEntity extends PlayerEntity
{
    public AbstractClientPlayerEntity(World world, GameProfile profile)
    {
        super(world, profile);
    }
}
