/*
 * A timed entry that, when run, resumes its action on the task loop it was created for; its text
 * is the base entry's text followed by the action.
 */
package unnamed;

public final class DelayedTask extends DelayedEntry {
    public final TaskLoop owner;
    public final ResumeTarget action;

    public DelayedTask(TaskLoop owner, long time, ResumeTarget action) {
        super(time);
        this.owner = owner;
        this.action = action;
    }

    @Override
    public final void run() {
        this.action.resumeOn(this.owner);
    }

    @Override
    public final String toString() {
        return super.toString() + this.action;
    }
}
