package e.m.g.o;

/** Stand-in for the FaceID liveness SDK's prepare listener (a device SDK). */
public interface b_2 {
    /** preparation starts */
    void e();

    /** code 1000: the biz token is accepted and a run may start */
    void a(String bizToken, int code, String message);
}
