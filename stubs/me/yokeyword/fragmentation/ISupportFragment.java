// Stands in for the Fragmentation library's fragment type that CommonUtils' fragment helpers look for (not served);
// no member is called.
package me.yokeyword.fragmentation;

public interface ISupportFragment {}
