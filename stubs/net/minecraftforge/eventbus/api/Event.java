// Stand-in: Forge 28 is not served here.
package net.minecraftforge.eventbus.api;

public class Event
{
    public enum Result
    {
        DENY, DEFAULT, ALLOW
    }

    private boolean canceled;
    private Result result = Result.DEFAULT;

    public Result getResult() { return result; }

    public void setResult(Result value) { result = value; }

    /**
     * Every event can be cancelled here; Forge throws for an event not marked cancelable.
     */
    public void setCanceled(boolean cancel) { canceled = cancel; }

    public boolean isCanceled() { return canceled; }
}
