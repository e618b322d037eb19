// Stand-in: Minecraft 1.14.4 is not served here.
package net.minecraft.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import com.mojang.authlib.GameProfile;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

/** A player joins its world's player list when made. */
public abstract class PlayerEntity extends LivingEntity
{
    private final GameProfile profile;

    public PlayerEntity(World world, GameProfile profile)
    {
        super(new EntityType("Player", 1.8F), world);
        this.profile = profile;
        this.uuid = func_146094_a(profile);
        // The game adds a player to this list only when it enters the world.
        world.func_217369_A().add(this);
    }

    /** The profile's id, or the offline UUID of its name when the id is null. */
    public static UUID func_146094_a(GameProfile profile)
    {
        UUID id = profile.getId();
        return id != null ? id : UUID.nameUUIDFromBytes(("OfflinePlayer:" + profile.getName()).getBytes(StandardCharsets.UTF_8));
    }

    public GameProfile func_146103_bH() { return profile; }

    /** A player's name is its profile's. */
    @Override
    public ITextComponent func_200200_C_() { return new StringTextComponent(profile.getName()); }
}
