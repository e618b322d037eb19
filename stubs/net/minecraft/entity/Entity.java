// Stand-in: Minecraft 1.14.4 is not served here.
package net.minecraft.entity;

import java.util.UUID;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

/** The public fields without SRG names are the host's: the example and the tests set them. */
public abstract class Entity
{
    public World field_70170_p;
    private final EntityType type;
    protected UUID uuid = UUID.randomUUID();
    public double posX, posY, posZ;
    public boolean sneaking, invisible, beingRidden, customNameVisible;
    public ITextComponent customName;

    public Entity(EntityType type, World world)
    {
        this.type = type;
        this.field_70170_p = world;
    }

    public boolean func_70093_af() { return sneaking; }

    /** Squared distance between the two positions. */
    public double func_70068_e(Entity other)
    {
        double dx = posX - other.posX, dy = posY - other.posY, dz = posZ - other.posZ;
        return dx * dx + dy * dy + dz * dz;
    }

    /**
     * The player is ignored here; the game lets spectators and teammates with
     * seeFriendlyInvisibles see it.
     */
    public boolean func_98034_c(PlayerEntity player) { return invisible; }

    public boolean func_184207_aI() { return beingRidden; }

    public float func_213302_cg() { return type.height; }

    public boolean func_145818_k_() { return customName != null; }

    /** The custom name, else the type's name. */
    public ITextComponent func_200200_C_() { return customName != null ? customName : type.func_212546_e(); }

    public boolean func_174833_aM() { return customNameVisible; }

    public String func_189512_bd() { return uuid.toString(); }

    public UUID func_110124_au() { return uuid; }
}
