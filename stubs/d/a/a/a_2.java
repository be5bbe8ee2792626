package d.a.a;

/** Stand-in for the smooth-progress target of MagicProgressWidget (not served): a view showing a percent (0..1). */
public interface a_2 {
    float getPercent();

    void setPercent(float percent);
}
