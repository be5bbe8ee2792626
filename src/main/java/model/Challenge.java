package model;

/**
 * Pairs a name with a count, the same shape as Token; fields are public.
 */
public class Challenge {
    public String name;//名称
    public int count;//次数

    public Challenge(String name, int count) {
        this.name = name;
        this.count = count;
    }
}
