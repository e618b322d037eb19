// Stand-in: Minecraft 1.14.4 is not served here.
package net.minecraft.entity;

import net.minecraft.world.World;

public abstract class LivingEntity extends Entity
{
    public float health = 20.0F, maxHealth = 20.0F;

    public LivingEntity(EntityType type, World world)
    {
        super(type, world);
    }

    public float func_110143_aJ() { return health; }

    public float func_110138_aP() { return maxHealth; }

    /** The stand-in world has no blocks, so every entity is in sight. */
    public boolean func_70685_l(Entity other) { return true; }
}
