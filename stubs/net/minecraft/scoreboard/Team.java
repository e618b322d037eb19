// Stand-in: Minecraft 1.14.4 is not served here.
package net.minecraft.scoreboard;

public abstract class Team
{
    /** Who sees the names of a team's members. */
    public enum Visible
    {
        ALWAYS, NEVER, HIDE_FOR_OTHER_TEAMS, HIDE_FOR_OWN_TEAM
    }
}
