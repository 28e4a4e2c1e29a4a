/*
 * Standalone helpers with no fields and no calls to each other: greet methods print a fixed line,
 * getDate methods return the current time, spin methods run empty loops, checkClock methods
 * compare successive wall-clock reads, and throw methods always end in an unchecked exception.
 */
package com.brivenor.zbqstcps.probe;

import java.util.Date;

public class TimeProbeA {
    /**
     * Ignores args and prints Hello on its own line.
     */
    public static void greetOne(String[] args) {
        System.out.println("Hello");
    }

    public static void greetTwo(String[] args) {
        System.out.println("Hello");
    }

    public static void greetThree(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Returns a new Date holding the instant of the call.
     */
    public Date getDateOne() {
        return new Date();
    }

    public void spinOne() {
        // Runs ten empty iterations and changes no state.
        for (int i = 0; i < 10; i++) {}
    }

    public Date getDateTwo() {
        return new Date();
    }

    /**
     * Each branch test makes its own clock read, so the == test uses a later reading than the <
     * test; with timeA 1000, later reads of 1000 and 1001 print the forward message.
     */
    public void checkClockOne() {
        long timeA = System.currentTimeMillis();
        // True only if the wall clock was set back between the two reads.
        if (System.currentTimeMillis() < timeA) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeA) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getDateThree() {
        return new Date();
    }

    /**
     * The checked Exception is wrapped, so callers receive a RuntimeException whose cause carries
     * the message Failed and need no throws clause.
     */
    public void throwOne() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockTwo() {
        long timeA = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeA) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeA) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void spinTwo() {
        for (int i = 0; i < 10; i++) {}
    }

    public void spinThree() {
        for (int i = 0; i < 10; i++) {}
    }

    public void spinFour() {
        for (int i = 0; i < 10; i++) {}
    }

    public void throwTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getDateFour() {
        return new Date();
    }

    public void checkClockThree() {
        long timeA = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeA) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeA) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void spinFive() {
        for (int i = 0; i < 10; i++) {}
    }

    public Date getDateFive() {
        return new Date();
    }

    public void spinSix() {
        for (int i = 0; i < 10; i++) {}
    }

    public void spinSeven() {
        for (int i = 0; i < 10; i++) {}
    }
}
