// Stands in for the fragment type CommonUtils' fragment helpers look for (outside code, not served); no member is called.
package g.a.b;

public interface c_2 {}
