// Stand-in: Minecraft 1.14.4 is not served here.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.scoreboard.Scoreboard;

public class World
{
    private final Scoreboard scoreboard = new Scoreboard();
    private final List<PlayerEntity> players = new ArrayList<>();

    public Scoreboard func_96441_U() { return scoreboard; }

    public List<PlayerEntity> func_217369_A() { return players; }
}
