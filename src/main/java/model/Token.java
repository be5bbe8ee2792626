package model;

/**
 * Pairs a name with a code; both fields are public and can change later.
 */
public class Token {
    public String name;//名称
    public int code;//状态码

    public Token(String name, int code) {
        this.name = name;
        this.code = code;
    }
}
