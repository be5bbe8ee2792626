package model;

/**
 * Pairs a name with a code, the same shape as Token; fields are public.
 */
public class Challenge {
    public String name;//名称
    public int code;//状态码

    public Challenge(String name, int code) {
        this.name = name;
        this.code = code;
    }
}
