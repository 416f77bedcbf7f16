/*
 * A phase pipeline whose phase order depends on kind. Kind 1 gives Receive, Parse, Transform,
 * State, After; any other value gives Before, State, After.
 */
package app.http3;

import lockfree.PhaseTag;

import pipeline.PhasePipeline;

public final class PhaseKind extends PhasePipeline {
    public static final PhaseTag before = new PhaseTag("Before", 2);
    public static final PhaseTag state = new PhaseTag("State", 2);
    public static final PhaseTag after = new PhaseTag("After", 2);
    public static final PhaseTag receive = new PhaseTag("Receive", 2);
    public static final PhaseTag parse = new PhaseTag("Parse", 2);
    public static final PhaseTag transform = new PhaseTag("Transform", 2);
    /**
     * These are separate PhaseTag objects from state and after, so the two pipeline kinds share no
     * tags even where the names match.
     */
    public static final PhaseTag stateAlt = new PhaseTag("State", 2);
    public static final PhaseTag afterAlt = new PhaseTag("After", 2);
    public final int kind;
    public final boolean flag = true;

    public PhaseKind(int i) {
        super(i == 1
                ? new PhaseTag[] {receive, parse, transform, stateAlt, afterAlt}
                : new PhaseTag[] {before, state, after});
        this.kind = i;
    }

    /**
     * Both branches return flag, which is always true, so every kind reports true.
     */
    @Override
    public final boolean getFlag() {
        switch (kind) {
            case 0:
                return flag;
            default:
                return flag;
        }
    }
}
