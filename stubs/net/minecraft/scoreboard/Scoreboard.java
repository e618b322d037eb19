// Stand-in: Minecraft 1.14.4 is not served here.
package net.minecraft.scoreboard;

import java.util.HashMap;
import java.util.Map;

public class Scoreboard
{
    private final Map<String, ScorePlayerTeam> teams = new HashMap<>();
    private final Map<String, Map<ScoreObjective, Score>> scores = new HashMap<>();
    private final ScoreObjective[] displaySlots = new ScoreObjective[19];

    /** The team this member name belongs to, or null. */
    public ScorePlayerTeam func_96509_i(String member) { return teams.get(member); }

    /** The objective in this display slot (2 is below the name), or null. */
    public ScoreObjective func_96539_a(int slot) { return displaySlots[slot]; }

    /** That name's score, made at 0 when it has none. */
    public Score func_96529_a(String name, ScoreObjective objective)
    {
        return scores.computeIfAbsent(name, n -> new HashMap<>()).computeIfAbsent(objective, o -> new Score());
    }

    public void addPlayerToTeam(String member, ScorePlayerTeam team) { teams.put(member, team); }

    public void setObjectiveInDisplaySlot(int slot, ScoreObjective objective) { displaySlots[slot] = objective; }
}
