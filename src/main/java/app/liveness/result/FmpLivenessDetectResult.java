/*
 * Holds one FMP liveness detection outcome as public fields: step, quality and result codes, and a
 * float progress. toString renders them for logs.
 */
package app.liveness.result;

public final class FmpLivenessDetectResult {
    public int detectResult;
    /**
     * Starts at -1 rather than 0 until a step is written.
     */
    public int currentStep = -1;
    public int qualityResult;
    public float progress;

    @Override
    public final String toString() {
        StringBuilder builder;
        
        builder = new StringBuilder();
        builder.append("FMPLivenessDetectResult{currentStep=");
        builder.append(this.currentStep);
        builder.append(", qualityResult=");
        builder.append(this.qualityResult);
        builder.append(", detectResult=");
        builder.append(this.detectResult);
        builder.append(", progress=");
        builder.append(this.progress);
        builder.append("}");
        return builder.toString();
    }
}
