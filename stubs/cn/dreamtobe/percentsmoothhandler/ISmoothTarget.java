package cn.dreamtobe.percentsmoothhandler;

/**
 * Stand-in for the smooth-progress target of PercentSmoothHandler, MagicProgressWidget's helper
 * library (not served): a view showing a percent (0..1).
 */
public interface ISmoothTarget {
    float getPercent();

    void setPercent(float percent);
}
