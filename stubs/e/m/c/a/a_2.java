package e.m.c.a;

// Stand-in for the ID-card scanner SDK's sticky EventBus event, posted when a scan has left its two
// images in e.j.a.a.s.c_2.e_4 and c_2.f.
public class a_2 {
    public String a;

    public a_2(String a) {
        this.a = a;
    }
}
