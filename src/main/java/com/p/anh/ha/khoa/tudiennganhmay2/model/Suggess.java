package com.p.anh.ha.khoa.tudiennganhmay2.model;

/**
 * A suggestion: a word (in) and its meaning (out).
 */
public class Suggess {
    private String in;
    private String out;

    public String getIn() {
        return in;
    }

    public void setIn(String in) {
        this.in = in;
    }

    public String getOut() {
        return out;
    }

    public void setOut(String out) {
        this.out = out;
    }

    /**
     * The suggestion list filters and shows this text, so it is the word.
     */
    @Override
    public String toString() {
        return in;
    }
}
