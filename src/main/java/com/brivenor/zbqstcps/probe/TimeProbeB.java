/*
 * A set of self-contained helpers that share no state: five static greet methods print Hello,
 * getDate methods return the present time, spin methods loop ten times doing nothing, checkClock
 * methods make three wall-clock reads and report their order, and throw methods always raise a
 * RuntimeException wrapping a checked one.
 */
package com.brivenor.zbqstcps.probe;

import java.util.Date;

public class TimeProbeB {
    /**
     * args is never read, so any value, null included, gives the same output.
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

    public static void greetFour(String[] args) {
        System.out.println("Hello");
    }

    public static void greetFive(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Always exits by throwing; the catch converts the checked Exception into a RuntimeException
     * whose cause is the original.
     */
    public void throwOne() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each call allocates a new Date set to the current time.
     */
    public Date getDateOne() {
        return new Date();
    }

    /**
     * Reads the clock three times: once into timeA and once in each test.
     */
    public void checkClockOne() {
        long timeA = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeA) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeA) {
            // Reached when the second read is not earlier than timeA and the third read equals it,
            // so both later reads fall in the same millisecond as the first.
            System.out.println("Time stood still!");
        } else {
            // Covers every other case, including a second read equal to timeA followed by a later
            // third read.
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getDateTwo() {
        return new Date();
    }

    /**
     * Ten iterations with an empty body; i leaves nothing behind.
     */
    public void spinOne() {
        for (int i = 0; i < 10; i++) {}
    }

    public void throwTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwThree() {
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

    public void spinFour() {
        for (int i = 0; i < 10; i++) {}
    }

    public void spinFive() {
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Same wrap as throwOne: the caller sees RuntimeException with cause message Failed.
     */
    public void throwFour() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * With timeA 2000 and later reads of 2000 and 2000, the stood-still line prints; with 1999 as
     * the second read, the travelling line prints.
     */
    public void checkClockFour() {
        long timeA = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeA) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeA) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
}
