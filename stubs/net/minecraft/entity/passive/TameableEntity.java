// Stand-in: Minecraft 1.14.4 is not served here.
package net.minecraft.entity.passive;

import java.util.UUID;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.World;

public class TameableEntity extends LivingEntity
{
    public UUID ownerId;

    public TameableEntity(EntityType type, World world)
    {
        super(type, world);
    }

    public UUID func_184753_b() { return ownerId; }

    /** The player with the owner's UUID in this world, else null. */
    public LivingEntity func_70902_q()
    {
        for(PlayerEntity player : field_70170_p.func_217369_A())
            if(player.func_110124_au().equals(ownerId)) return player;
        return null;
    }
}
