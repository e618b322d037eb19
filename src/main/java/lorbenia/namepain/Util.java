/*
 * Static helpers for the renderer: a largest-channel measure, a UUID comparison that tolerates
 * null, a player lookup by UUID and a team lookup that falls back to an entity's owner.
 */
package lorbenia.namepain;

import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.passive.TameableEntity;
import net.minecraft.entity.passive.horse.AbstractHorseEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.scoreboard.ScorePlayerTeam;
import net.minecraft.world.World;

public class Util
{
    public static float getVibrancy(int r, int g, int b)
    {
        // Returns the largest of the three channels; (200, 100, 50) gives 200.
        return r >= g ? (r >= b ? r : b) : (g >= b ? g : b);
    }

    public static float getVibrancy(float r, float g, float b)
    {
        return r >= g ? (r >= b ? r : b) : (g >= b ? g : b);
    }

    public static boolean equalUUIDs(UUID firstUUID, UUID secondUUID)
    {
        // Two nulls also count as unequal.
        if(firstUUID == null || secondUUID == null) return false;
        return (firstUUID.getLeastSignificantBits() == secondUUID.getLeastSignificantBits()) && (firstUUID.getMostSignificantBits() == secondUUID.getMostSignificantBits());
    }

    public static PlayerEntity UUIDToPlayer(World world, UUID uuid)
    {
        // Linear scan that returns the first match, or null. A null uuid always ends in null,
        // since equalUUIDs rejects it.
        for(int i = 0; i < world.func_217369_A().size(); ++i) // getPlayers
        {
            if(Util.equalUUIDs(uuid, world.func_217369_A().get(i).func_110124_au())) return world.func_217369_A().get(i); // getUUID
        }
        return null;
    }

    /**
     * Players are looked up by profile name, other entities by func_189512_bd. An entity with no
     * team of its own falls back to its owner's team, and null input ends the recursion.
     */
    public static ScorePlayerTeam getTeam(LivingEntity entity)
    {
        if(entity == null) return null;
        if(entity instanceof PlayerEntity) return entity.field_70170_p.func_96441_U().func_96509_i(((PlayerEntity)entity).func_146103_bH().getName());
        ScorePlayerTeam team = entity.field_70170_p.func_96441_U().func_96509_i(entity.func_189512_bd());
        if(team != null) return team;
        if(entity instanceof TameableEntity)
        {
            return getTeam(((TameableEntity)entity).func_70902_q());
        }
        if(entity instanceof AbstractHorseEntity)
        {
            try
            {
                // The horse's owner must be in the world's player list; a thrown
                // IllegalArgumentException counts as no team.
                return getTeam(UUIDToPlayer(entity.field_70170_p, ((AbstractHorseEntity)entity).func_184780_dh()));
            }
            catch(IllegalArgumentException e)
            {
                return null;
            }
        }
        return null;
    }
}
