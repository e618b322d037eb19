// Stand-in: Minecraft 1.14.4 is not served here.
package net.minecraft.entity.merchant.villager;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

/**
 * Concrete and directly under LivingEntity here; in the game it is abstract.
 */
public class AbstractVillagerEntity extends LivingEntity
{
    public AbstractVillagerEntity(EntityType type, World world)
    {
        super(type, world);
    }
}
