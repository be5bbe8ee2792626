package e.m.g.o;

/** Stand-in for the FaceID liveness SDK's detect listener (a device SDK): the liveness run's result. */
public interface a_2 {
    /** code 1000: the run finished and data is the liveness data to send to /faceid/v3/sdk/verify */
    void a(String bizToken, int code, String message, String data);
}
