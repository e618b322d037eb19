// Stand-in: Minecraft 1.14.4 is not served here.
package net.minecraft.scoreboard;

public class Score
{
    public int points;

    public int func_96652_c() { return points; }
}
