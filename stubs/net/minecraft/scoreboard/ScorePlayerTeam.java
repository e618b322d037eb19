// Stand-in: Minecraft 1.14.4 is not served here.
package net.minecraft.scoreboard;

import net.minecraft.util.text.TextFormatting;

public class ScorePlayerTeam extends Team
{
    public Team.Visible nameTagVisibility = Team.Visible.ALWAYS;
    public boolean seeFriendlyInvisibles;
    public TextFormatting color = TextFormatting.RESET;

    public Team.Visible func_178770_i() { return nameTagVisibility; }

    /** The same team. */
    public boolean func_142054_a(Team other) { return other == this; }

    public boolean func_98297_h() { return seeFriendlyInvisibles; }

    public TextFormatting func_178775_l() { return color; }
}
