// Stand-in: Minecraft 1.14.4 is not served here.
package net.minecraft.entity.passive.horse;

import java.util.UUID;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

public class AbstractHorseEntity extends LivingEntity
{
    public UUID ownerId;

    public AbstractHorseEntity(EntityType type, World world)
    {
        super(type, world);
    }

    public UUID func_184780_dh() { return ownerId; }
}
