package model;

/**
 * Pairs a name with a count; both fields are public and can change later.
 */
public class Token {
    public String name;//名称
    public int count;//次数

    public Token(String name, int count) {
        this.name = name;
        this.count = count;
    }
}
