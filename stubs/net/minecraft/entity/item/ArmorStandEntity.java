// Stand-in: Minecraft 1.14.4 is not served here.
package net.minecraft.entity.item;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

public class ArmorStandEntity extends LivingEntity
{
    public ArmorStandEntity(EntityType type, World world)
    {
        super(type, world);
    }
}
