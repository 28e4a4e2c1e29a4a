/*
 * Independent helpers with no fields: static greet methods print Hello, getDate methods return a
 * Date for the moment of the call, spin methods loop ten times with an empty body, checkClock
 * methods compare three successive wall-clock reads, and throw methods always raise a
 * RuntimeException around a checked Exception.
 */
package com.brivenor.zbqstcps.probe;

import java.util.Date;

public class TimeProbeC {
    /**
     * Prints Hello and a line break, ignoring args.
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

    /**
     * timeA is taken first, and each of the two tests below reads the clock again.
     */
    public void checkClockOne() {
        long timeA = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeA) {
            // Printed only when the clock was moved back after timeA was read, since
            // currentTimeMillis follows the wall clock.
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeA) {
            System.out.println("Time stood still!");
        } else {
            // The usual outcome once at least one millisecond has passed by the third read; with
            // timeA 500 and reads of 500 then 501, this line prints.
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * A fresh Date per call, so two calls may differ by the time passed between them.
     */
    public Date getDateOne() {
        return new Date();
    }

    /**
     * Throws and catches a checked Exception, then rethrows it wrapped, so the method never
     * returns normally.
     */
    public void throwOne() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Loops with i from 0 to 9, doing nothing in the body.
     */
    public void spinOne() {
        for (int i = 0; i < 10; i++) {}
    }

    public Date getDateTwo() {
        return new Date();
    }

    public void spinTwo() {
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * The == test uses its own read, not the one from the < test, so the result depends on timing
     * between the two tests.
     */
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

    public void throwThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getDateThree() {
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

    public Date getDateFour() {
        return new Date();
    }

    public void throwFour() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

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

    /**
     * Each throw method wraps the same way; catching RuntimeException and calling getCause gives
     * back the Exception with message Failed.
     */
    public void throwFive() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns the current time as a new Date.
     */
    public Date getDateFive() {
        return new Date();
    }
}
