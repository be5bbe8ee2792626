/*
 * Holds the outcome of one action liveness detection pass as plain public fields, which cover the
 * action count, timeout, detect time, action index, selected action, step, and quality and result
 * codes. toString renders them for logging.
 */
package app.liveness.result;

public final class ActionLivenessDetectResult {
    public int actionCount;
    public long actionTimeout;
    public long detectTime;
    public int detectResult;
    public int currentActionIndex;
    public int selectedAction;
    /**
     * Starts at -1 rather than 0 until a step is written.
     */
    public int currentStep = -1;
    public int qualityResult;

    @Override
    public final String toString() {
        StringBuilder builder;
        
        builder = new StringBuilder();
        // The output has a fixed order beginning with step and quality, e.g. a fresh object prints
        // "ActionLivenessDetectResult{currentSetp=-1, qualityResult=0, ...".
        builder.append("ActionLivenessDetectResult{currentSetp=");
        builder.append(this.currentStep);
        builder.append(", qualityResult=");
        builder.append(this.qualityResult);
        builder.append(", currentActionIndex=");
        builder.append(this.currentActionIndex);
        builder.append(", seletedAction=");
        builder.append(this.selectedAction);
        builder.append(", actionTimeout=");
        builder.append(this.actionTimeout);
        builder.append(", actionCount=");
        builder.append(this.actionCount);
        builder.append(", detectTime=");
        builder.append(this.detectTime);
        builder.append(", detectResult=");
        builder.append(this.detectResult);
        builder.append("}");
        return builder.toString();
    }
}
