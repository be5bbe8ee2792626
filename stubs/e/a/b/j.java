// Stand-in for Volley's NoConnectionError under its short name.
package e.a.b;

public class j extends r {
    public j(Throwable cause) { super(cause, null); }
}
